/*
 * Home unread count response whose count defaults to null when not given.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomeUnreadCountResponse(
    val unreadCount: Int? = null
)
