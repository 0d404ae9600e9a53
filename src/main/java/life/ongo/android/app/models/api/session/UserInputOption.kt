/*
 * Holds a selectable input option: a required id (JSON "_id") and title, plus a variable and
 * stringValue that may be null.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UserInputOption(
        @Json(name = "_id")
        val objectId: String,
        val title : String,
        val variable: String?,
        val stringValue: String?
)
