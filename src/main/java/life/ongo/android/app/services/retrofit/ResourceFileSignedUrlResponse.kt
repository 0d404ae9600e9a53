/*
 * Holds a signed-URL reply: three required strings plus the nested, required signedData object.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResourceFileSignedUrlResponse(
  val actionUrl: String,
  val signedRequest: String,
  val signedData: ResourceFileSignedData,
  val url: String
)
