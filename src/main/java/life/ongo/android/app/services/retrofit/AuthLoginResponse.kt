/*
 * Moshi-serialized result of a login call: error and token must be present, while every other
 * field is optional and defaults to null when its key is absent.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityMember
import life.ongo.android.app.models.api.common.OGUser
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class AuthLoginResponse(
    val error: Int,
    val token: String,
    val firebaseToken: String? = null,
    val serverTime: ZonedDateTime? = null,
    val community: OGCommunity? = null,
    val communityMember: OGCommunityMember? = null,
    val user: OGUser? = null,
    val message: String? = null
)
