/*
 * Models a feed entry that holds a post: the Moshi-generated adapter reads JSON "object" into post
 * and "_id" into id, and id, type and popularity go to OGCommunityFeedResult.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGCommunityFeedPostResult(@Json(name = "object")
                                var post: OGCommunityPost, @Json(name = "_id") id: String,
        type: String, popularity: Int) : OGCommunityFeedResult(id, type, popularity)
