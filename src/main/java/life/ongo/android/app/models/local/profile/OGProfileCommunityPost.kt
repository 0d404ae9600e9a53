/*
 * Community post model with a generated Moshi adapter. It holds the community, owner, comment and
 * like counts, like state, text, media size and resource files.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser

@JsonClass(generateAdapter = true)
class OGProfileCommunityPost : OGObject() {
    var community: String? = null

    var owner: OGUser? = null

    var commentCount = 0

    var likeCount = 0

    var liked = false

    var text = ""

    /**
     * Media height and width both start at 1024.
     */
    var mediaHeight = 1024
    var mediaWidth = 1024
    var resourceFiles: List<OGResourceFile>? = null

    var type: String? = null
}
