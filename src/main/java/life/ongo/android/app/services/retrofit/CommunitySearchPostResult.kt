package life.ongo.android.app.services.retrofit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.community.OGCommunityPost
import app.network.api.TypedObjectRef

/**
 * All three fields are required. The JSON keys "_id" and "object" map to objectId and obj.
 */
@JsonClass(generateAdapter = true)
class CommunitySearchPostResult(
    @Json(name = "_id") override val objectId: String,
    override val type: String,
    @Json(name = "object") override val obj: OGCommunityPost
) : TypedObjectRef
