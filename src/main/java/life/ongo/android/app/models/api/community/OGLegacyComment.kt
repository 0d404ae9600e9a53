/*
 * Legacy comment model for Moshi's generated adapter. likeCount starts at 0 and liked starts at
 * false.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGLegacyComment : OGObject() {
  var likeCount : Int = 0
  var liked : Boolean = false
  var owner : String? = null
  var text : String? = null
  var type : String? = null
}
