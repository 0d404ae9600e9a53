/*
 * Nullable per-section booleans, parsed from JSON and passed unchanged to HomeCardPresenter as
 * sectionFlags.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGHomeScreenCardContentSectionFlags {

    // Public Member Data /////////////////////////////////////////////////////
    var background:Boolean? = null
    var cta:Boolean? = null
    var foregroundMedia:Boolean? = null
    var header:Boolean? = null
    var tags:Boolean? = null
    var title:Boolean? = null
}
