/*
 * Models a feed entry that holds a question: JSON "object" becomes question and "_id" becomes id,
 * and id, type and popularity are handed to OGCommunityFeedResult.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGCommunityFeedQuestionResult(@Json(name = "object")
                                    var question: OGCommunityQuestion, @Json(name = "_id") id: String, type: String,
        popularity: Int) : OGCommunityFeedResult(id, type, popularity)
