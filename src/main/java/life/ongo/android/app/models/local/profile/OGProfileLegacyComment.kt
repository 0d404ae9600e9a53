/*
 * A Moshi-serialized model extending OGObject with an owner, type and text, a like count starting
 * at 0 and a liked flag starting false.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser

@JsonClass(generateAdapter = true)
class OGProfileLegacyComment : OGObject() {
    var owner: OGUser? = null
    var type: String? = null
    var text: String? = null
    var likeCount: Int = 0
    var liked: Boolean = false
}
