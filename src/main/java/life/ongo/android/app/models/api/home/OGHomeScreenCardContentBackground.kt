package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonClass

/**
 * A card's background; value holds a "#RGB" or "#RRGGBB" color.
 */
@JsonClass(generateAdapter = true)
class OGHomeScreenCardContentBackground {
    var type: String? = null
    var value: String? = null
}
