package life.ongo.android.app.services.retrofit

import com.onesignal.R
import com.squareup.moshi.JsonClass

/**
 * The default list is built by R.id.H2 from the carousel card type, and a caller-supplied list
 * replaces it.
 */
@JsonClass(generateAdapter = true)
class HomeCarouselRequestBody(
    val types: List<String> = R.id.H2("og.home.card.program-carousel")
)
