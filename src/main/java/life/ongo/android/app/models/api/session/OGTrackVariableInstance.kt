/*
 * Holds one recorded variable value, with separate nullable slots for boolean, date, number and
 * string values, plus owner and variable strings.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
class OGTrackVariableInstance : OGObject() {
    var booleanValue: Boolean? = null
    var dateValue: ZonedDateTime? = null
    var numberValue: Double? = null
    var owner: String? = null
    var stringValue: String? = null
    var variable: String? = null
}
