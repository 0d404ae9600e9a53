/*
 * Holds a community comment for Moshi's generated adapter; every property is nullable, mutable and
 * starts as null.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGProfileCommunityComment : OGObject() {
    var comment: OGProfileLegacyComment? = null
    var community: String? = null
    var owner: String? = null
    var resourceFiles: List<String>? = null
    var story: OGProfileCommunityPost? = null
}
