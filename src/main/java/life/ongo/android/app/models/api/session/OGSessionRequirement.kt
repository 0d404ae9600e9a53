/*
 * Holds a session requirement's optional type and description, both null until set, for JSON
 * mapping.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class OGSessionRequirement {

    var type: String? = null
    var description: String? = null

}
