/*
 * Holds seven nullable strings read from a signed-data object; three of them use @Json names for
 * keys with capitals or a hyphen.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResourceFileSignedData(
  @Json(name = "AWSAccessKeyId") val awsAccessKeyId: String?,
  @Json(name = "Content-Type") val contentType: String?,
  @Json(name = "Expires") val expires: String?,
  val key: String?,
  val filename: String?,
  val policy: String?,
  val signature: String?
)
