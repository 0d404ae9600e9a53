/*
 * A catalog tag with a name and optional community and resource file ids, carried in JSON under
 * the keys community and resourceFile.
 */
package life.ongo.android.app.models.api.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGCatalogTag : OGObject() {

    var name: String? = null

    @Json(name = "community")
    var communityId: String? = null

    @Json(name = "resourceFile")
    var resourceFileId: String? = null

}
