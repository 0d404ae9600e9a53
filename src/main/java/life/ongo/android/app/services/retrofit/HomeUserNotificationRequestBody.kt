package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.home.OGUserNotification

/**
 * @property [types] initialize with [OGUserNotification.SUPPORTED_TYPES] by default
 */
@JsonClass(generateAdapter = true)
class HomeUserNotificationRequestBody(
    val types: List<String> = OGUserNotification.SUPPORTED_TYPES
)
