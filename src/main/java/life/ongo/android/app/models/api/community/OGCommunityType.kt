/*
 * Community kinds, each read and written as its lowercase JSON name.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.Json

enum class OGCommunityType {
    @Json(name = "general") GENERAL,
    @Json(name = "running") RUNNING,
    @Json(name = "meditation") MEDITATION
}
