/*
 * Holds a track variable's owner, track, name and type as nullable strings, each null until set.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
@Serializable
class OGTrackVariable : OGObject() {
  var owner: String? = null
  var track: String? = null
  var name: String? = null
  var type: String? = null
}
