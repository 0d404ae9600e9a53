/*
 * Turns a home screen card from the API into a HomeCardPresenter for display. toHomeCardPresenter
 * takes almost every value from the nested content object. It normalizes the background colour,
 * picks out the first foreground media item and flattens tags to their names. Any missing piece
 * becomes null in the presenter rather than failing the conversion.
 */
package life.ongo.android.app.models.api.home

import android.graphics.Color
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.local.home.HomeCardMediaType
import life.ongo.android.app.models.local.home.HomeCardPresenter
import timber.log.Timber

@JsonClass(generateAdapter = true)
class OGHomeScreenCard : OGObject() {

    // Public Member Data /////////////////////////////////////////////////////
    var communityId: String? = null
    var content: OGHomeScreenCardContent? = null
    var title: String? = null
    var type: String? = null // One of: image, custom
    var version: Int? = null

    // Public Member Methods //////////////////////////////////////////////////
    fun toHomeCardPresenter(): HomeCardPresenter {
        // Only the exact string "image" gives IMAGE; null, "custom" or any other value falls back
        // to CUSTOM.
        val mediaType = if (type == "image") HomeCardMediaType.IMAGE else HomeCardMediaType.CUSTOM
        val header = content?.header
        // This local shadows the card's own title property, so the presenter's title comes from
        // the content, not from the card.
        val title = content?.title
        val description = content?.description
        val ctaText = content?.ctaText
        val targetUrl = content?.targetUrl

        // Any value of length 4 is treated as #RGB shorthand and each digit is doubled, e.g.
        // "#fa0" becomes "#FA0" and then "#FFAA00"; other lengths pass through unchanged.
        val rawColor = content?.background?.value?.uppercase()
        // Expand shorthand "#RGB" to "#RRGGBB"
        val argbColorStr = if (rawColor?.length == 4) {
            "#${rawColor[1]}${rawColor[1]}${rawColor[2]}${rawColor[2]}${rawColor[3]}${rawColor[3]}"
        } else {
            rawColor
        }

        // The colour is null when the background or its value is absent, or when parseColor
        // rejects the string, in which case the exception is logged.
        val color = try {
            argbColorStr?.let { Color.parseColor(it) }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        // Only the first foreground item counts; if it is neither a track nor a resource file
        // media entry, both values below stay null.
        val foregroundMediaEntity = content?.foregroundMedia?.firstOrNull()
        val foregroundTrack = if (foregroundMediaEntity is OGHomeScreenCardTrackMedia) {
            foregroundMediaEntity.entity
        } else {
            null
        }
        val foregroundImage = if (foregroundMediaEntity is OGHomeScreenCardResourceFileMedia) {
            foregroundMediaEntity.entity
        } else {
            null
        }
        // Null names are dropped. A null content or tag list yields null, while an exception
        // during mapping is logged and yields an empty list.
        val tags = try {
            content?.tags?.map { it.name }?.filterNotNull()
        } catch (e: Exception) {
            Timber.e(e)
            listOf()
        }

        val sections = content?.sections
        val id = objectId


        return HomeCardPresenter(
                mediaType = mediaType,
                header = header,
                title = title,
                description = description,
                tags = tags,
                cardContentCatalogItem = foregroundTrack,
                cardContentResourceFile = foregroundImage,
                ctaText = ctaText,
                deepLink = targetUrl,
                bgColor = color,
                sectionFlags = sections,
                entityId = id
        )
    }

    // Companion Object ///////////////////////////////////////////////////////
    companion object {
        private const val IMAGE_TYPE = "image"
        private const val CUSTOM_TYPE = "custom"
    }
}
