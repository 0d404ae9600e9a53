/*
 * Holds a nullable validity flag and server time, both null by default.
 */
package app.network.api

import org.threeten.bp.ZonedDateTime

class SubscriptionCheckResult(
    val isValid: Boolean? = null,
    val serverTime: ZonedDateTime? = null
)
