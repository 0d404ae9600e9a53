/*
 * Holds one subscription plan as read from JSON. Every property is nullable and defaults to null,
 * so a missing key leaves a null, and the JSON key _id fills objectId.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class OGSubscriptionPlan(
    @Json(name = "_id")
    val objectId: String? = null,
    val community: String? = null,
    val name: String? = null,
    val productId: String? = null,
    val freeTrialDays: Int? = null,
    val durationInMonths: Int? = null,
    val badge: String? = null,
    val isDefault: Boolean? = null,
    val isActive: Boolean? = null,
    val createdAt: ZonedDateTime? = null,
    val updatedAt: ZonedDateTime? = null,
) {
    companion object {
        /**
         * One known value of badge, kept as a constant.
         */
        const val BADGE_BEST_VALUE = "bestValue"
    }
}
