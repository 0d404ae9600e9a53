/*
 * A decoded page of home user notifications with its pagination data, and both properties are
 * required.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass
import app.pagination.model.Pagination
import life.ongo.android.app.models.api.home.OGUserNotification

@JsonClass(generateAdapter = true)
class HomeUserNotificationResponse(
    val pagination: Pagination,
    val results: List<OGUserNotification>
)
