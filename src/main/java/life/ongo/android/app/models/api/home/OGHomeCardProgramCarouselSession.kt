/*
 * Mutable session model that adds a cover URL, a duration in minutes and a title, each starting
 * null, to OGObject.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGHomeCardProgramCarouselSession: OGObject() {
    var coverUrl: String? = null

    var durationMins: Int? = null

    var title: String? = null
}
