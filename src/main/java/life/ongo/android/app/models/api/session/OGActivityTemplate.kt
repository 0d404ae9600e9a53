/*
 * Data holder for an activity template extending OGObject: four nullable strings, marked for
 * kotlinx.serialization and for a generated Moshi adapter.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import life.ongo.android.app.models.api.common.OGObject

@Serializable
@JsonClass(generateAdapter = true)
class OGActivityTemplate: OGObject() {
    var owner: String? = null
    var identifier: String? = null
    var name: String? = null
    var info: String? = null
}
