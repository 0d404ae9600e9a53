/*
 * Session element model that Moshi reads through a generated adapter and that is also marked for
 * kotlinx serialization. Every field has a default of an empty string, zero or null, so an
 * instance can exist before parsing fills it in.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile

@JsonClass(generateAdapter = true)
@Serializable
class OGElement : OGObject() {
    /**
     * Moshi maps this to the "trackSession" key, but kotlinx serialization ignores the Moshi name
     * and uses "sessionId".
     */
    @Json(name = "trackSession") public var sessionId: String = ""
    public var title: String? = ""
    public var description: String? = ""
    public var type: String = ""
    public var ordering: Int = 0
    public var conditionJoin: String = ""
    public var conditions: List<OGCondition>? = null
    public var resourceFile: OGResourceFile? = null
    public var content: OGElementContent? = null
    public var activityTemplates: List<OGActivityTemplate>? = null
    public var infoResourceFile: OGResourceFile? = null
    public var infoTitle: String? = null
    public var infoDescription: String? = null
    public var captureMetrics: List<OGActivityMetric>? = null
    public var isHiddenInPreview: Boolean? = null

    companion object {
        public const val ELEMENT_TYPE: String = "element"
        public const val SET_TYPE: String = "set"
    }
}
