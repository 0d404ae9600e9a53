package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Content for an element
 */
@Serializable
@JsonClass(generateAdapter = true)
class OGElementContent (

    /**
     * URL that represents the element content
     */
    var url: String? = null,

    /**
     * URL that represents the preview image for the element
     */
    @Json(name = "preview")
    var previewImgUrl: String? = null,

    /**
     * Quote text for an element
     */
    var quote: String? = null,

    /**
     * Author of a quote element
     */
    @Json(name = "source")
    var author: String? = null,

    var items: List<TextChecklistItem>? = null,

    var variable: String? = null,

    var options: List<UserInputOption>? = null,

    /**
     * Duration of the element
     */
    var duration: Double? = null,

    /**
     * Type of the media
     */
    var mediaType: String? = null,

    /**
     * Type of the info media
     */
    var infoMediaType: String? = null,

    /**
     * Whether or not to bind a variable
     */
    var bindVariable: Boolean? = null,

    /**
     * Type of goal
     */
    var goalType: String? = null,

    /**
     * Duration goal
     */
    var durationGoal: Double? = null,

    /**
     * Distance goal
     */
    var distanceGoal: Double? = null,

    /**
     * Distance units
     */
    var distanceUnits: String? = null

)
