/*
 * Mutable carousel card model holding a cover URL, current item, welcome-track flag, session list
 * and title, each starting null.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonClass
import app.models.list.CountedItem

@JsonClass(generateAdapter = true)
class OGHomeCardProgramCarousel: CountedItem() {
    var coverUrl: String? = null

    var currentItem: String? = null

    var isWelcomeTrack: Boolean? = null

    var items: List<OGHomeCardProgramCarouselSession>? = null

    var title: String? = null
}
