/*
 * Data holder for a community tag record; every field is optional, and JSON "_id" maps to
 * objectId.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityTagDownload(
    @Json(name = "_id") val objectId: String? = null,
    val community: String? = null,
    val name: String? = null,
    val resourceFile: String? = null
)
