/*
 * Holds one timeline entry that Moshi maps from JSON, pointing at an object through objType and
 * objRef, with the JSON keys user and community read into userId and communityId.
 */
package life.ongo.android.app.models.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
open class OGProfileTimelineItem : OGObject() {
    var objType : OGProfileTimelineType? = null
    var objRef : String? = null

    var date : ZonedDateTime? = null

    @Json(name = "user")
    var userId : String? = null

    @Json(name = "community")
    var communityId : String? = null

    /**
     * dateSeparator sets this to true and fills in only date, so a separator entry has a null
     * type, reference and ids.
     */
    var _isSeparator : Boolean = false

    companion object {
        fun dateSeparator(time : ZonedDateTime?) : OGProfileTimelineItem {
            val separator = OGProfileTimelineItem()
            separator.date = time
            separator._isSeparator = true
            return separator
        }
    }
}
