/*
 * Request body carrying a list of story type strings, which defaults to the three companion
 * values.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommunityStoryTypesBody(
    val types: List<String> = storyTypes
) {
    companion object {
        val storyTypes = listOf(
            "og.newsfeed-story.text",
            "og.newsfeed-story.resourceFile.image",
            "og.newsfeed-story.resourceFile.video"
        )
    }
}
