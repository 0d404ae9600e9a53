/*
 * Holds one search hit whose payload is a post: the JSON keys "_id", "type" and "object" fill
 * objectId, type and obj, which are read back through the TypedObjectRef getters.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.community.OGCommunityPost
import app.network.api.TypedObjectRef

@JsonClass(generateAdapter = true)
class CommunitySearchPostResult(
    @Json(name = "_id") private val objectId: String,
    private val type: String,
    @Json(name = "object") private val obj: OGCommunityPost
) : TypedObjectRef {
    override fun getObjectId(): String = objectId
    override fun getType(): String = type
    override fun getObj(): OGCommunityPost = obj
}
