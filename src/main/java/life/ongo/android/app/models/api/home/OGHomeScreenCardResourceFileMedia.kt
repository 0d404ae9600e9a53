/*
 * Holds a home screen card's media item, whose entity is an OGResourceFile, on a TypedEntity base.
 */
package life.ongo.android.app.models.api.home

import app.models.list.TypedEntity
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGResourceFile

@JsonClass(generateAdapter = true)
class OGHomeScreenCardResourceFileMedia: TypedEntity() {
    var entity: OGResourceFile? = null
}
