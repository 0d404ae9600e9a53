/*
 * Community tag model whose Moshi adapter maps JSON onto nullable properties plus those inherited
 * from OGObject.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile

@JsonClass(generateAdapter = true)
class OGCommunityTag : OGObject() {
    /**
     * The JSON key community fills communityId.
     */
    @Json(name = "community")
    var communityId : String? = null
    var name : String? = null
    var resourceFile : OGResourceFile? = null
}
