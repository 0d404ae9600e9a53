/*
 * Holds a measurement type's settings as nullable properties filled by a Moshi-generated adapter,
 * so any absent key stays null.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGMeasurementType {
    var active: Boolean? = null
    var identifier: String? = null
    var internalUnits: String? = null
    var name: String? = null
    var objectId: String? = null
    var uiHints: OGMeasurementUIHint? = null
    var uiType: String? = null
    var unitClass: String? = null

    /**
     * Named values for unitClass; nothing here limits unitClass to them.
     */
    companion object {
        const val UNIT_CLASS_LENGTH = "length"
        const val UNIT_CLASS_MASS = "mass"
    }
}
