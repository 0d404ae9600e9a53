package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

/**
 * The default list is built by listOf from the carousel card type, and a caller-supplied list
 * replaces it.
 */
@JsonClass(generateAdapter = true)
class HomeCarouselRequestBody(
    val types: List<String> = listOf("og.home.card.program-carousel")
)
