package life.ongo.android.app.services.retrofit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.community.OGCommunityQuestion
import app.network.api.TypedObjectRef

/**
 * Same shape as CommunitySearchPostResult, except obj holds an OGCommunityQuestion. All three
 * fields are required.
 */
@JsonClass(generateAdapter = true)
class CommunitySearchQuestionResult(
    @Json(name = "_id") override val objectId: String,
    override val type: String,
    @Json(name = "object") override val obj: OGCommunityQuestion
) : TypedObjectRef
