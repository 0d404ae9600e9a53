/*
 * Holds the id, type tag and popularity shared by feed entries, with tag constants for posts and
 * questions.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.Json

/**
 * Base class for feed results.
 */
abstract class OGCommunityFeedResult(@Json(name = "_id") val id: String, val type: String, val popularity: Int) {
	companion object {
		const val postTypeKey = "newsfeed-story"
		const val questionTypeKey = "question"
	}
}
