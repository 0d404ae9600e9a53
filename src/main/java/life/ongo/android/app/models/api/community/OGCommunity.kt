/*
 * Holds a community's fields as decoded by Moshi; every property is nullable, and the two Boolean
 * flags start as false until set.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true) class OGCommunity : OGObject() {
    var data: String? = null
    var identifier: String? = null
    var info: String? = null
    var name: String? = null
    var type: OGCommunityType? = null
    var isPublic: Boolean? = false
    var allowPayments: Boolean? = false
}
