/*
 * Holds a nullable maintenance flag and a nullable alert message.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OngoWebStatus(val underMaintenance: Boolean?, val alert: String?)
