/*
 * Status reply with one optional ongoWeb entry, which is null when the key is absent or holds JSON
 * null.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemStatusResponse(
    val ongoWeb: OngoWebStatus?
)
