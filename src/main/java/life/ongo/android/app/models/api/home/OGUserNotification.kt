/*
 * Holds a user notification on an OGObject base, with nullable text, type, deep link, owner,
 * community, resource file and unread fields, plus a list of type values.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGUserNotification: OGObject() {
// *****************************************
// * Static Fields
// *****************************************

    companion object {
        /**
         * The list holds one type value, og.info.
         */
        val SUPPORTED_TYPES = listOf<String>(
            "og.info"
        )
    }

// *****************************************
// * Properties
// *****************************************

    var community: String? = null
    var deepLink: String? = null
    var owner: String? = null
    var resourceFile: String? = null
    var text: String? = null
    var type: String? = null
    var unread: Boolean? = null
}
