/*
 * Holds a community membership record on top of the OGObject fields; the community and user JSON
 * keys map to communityId and userId, and every field starts null.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
class OGCommunityMember : OGObject() {
	@Json(name = "community") var communityId: String? = null
	var exp: String? = null
	var goal: String? = null
	var membershipExpires: ZonedDateTime? = null
	var role: String? = null
	var serverTime: ZonedDateTime? = null
	@Json(name = "user") var userId: String? = null
}
