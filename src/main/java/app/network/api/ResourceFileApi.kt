/*
 * Declares media file calls: requesting a signed URL for a photo or video, registering a file
 * record by type from S3FileInfo, and streaming a download from a full URL. The signed-URL calls
 * put the name and MIME type in file_name and file_type queries, defaulting to image/jpeg or
 * video/mp4.
 */
package app.network.api

import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.services.retrofit.ResourceFileSignedUrlResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ResourceFileApi {
  @GET("/api/resource-files/photo/signed-url")
  suspend fun imageSignedUrl(
      @Query(FILE_NAME) fileName: String,
      @Query(FILE_TYPE) fileType: String = "image/jpeg"
  ): ResourceFileSignedUrlResponse

  @GET("/api/resource-files/video/signed-url")
  suspend fun videoSignedUrl(
      @Query(FILE_NAME) fileName: String,
      @Query(FILE_TYPE) fileType: String = "video/mp4"
  ): ResourceFileSignedUrlResponse

  @GET
  @Streaming
  @Headers("No-Authentication: true")
  fun download(@Url fileUrl: String): Call<ResponseBody>

  @POST("/api/resource-files/{type}")
  suspend fun create(@Path("type") type: String, @Body body: S3FileInfo): OGResourceFile

  companion object {
    private const val FILE_NAME = "file_name"
    private const val FILE_TYPE = "file_type"
  }
}
