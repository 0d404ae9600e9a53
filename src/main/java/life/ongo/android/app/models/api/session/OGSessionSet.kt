/*
 * Holds a session set's title, element strings, round count and collapsed flag, all nullable. The
 * class is marked for kotlinx.serialization, while Moshi adapter generation is switched off.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject

@Serializable
@JsonClass(generateAdapter = false)
class OGSessionSet : OGObject() {
    var title: String? = null
    var elements: List<String>? = null
    var rounds: Int? = null
    var cmsCollapsed: Boolean? = null
}
