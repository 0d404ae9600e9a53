/*
 * Declares two requests that take a full URL from the caller instead of a route: a GET for system
 * status and a multipart file upload.
 */
package app.network.api

import life.ongo.android.app.services.retrofit.SystemStatusResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Part
import retrofit2.http.Url

interface SystemUploadService {
    @GET
    @Headers("No-Authentication: true")
    suspend fun systemStatus(
        @Url statusUrl: String
    ): SystemStatusResponse

    @Multipart
    @Headers(
        "Multipart: true",
        "No-Authentication: true"
    )
    /**
     * The map's entries are written as parts ahead of the file part, following parameter order.
     * Because this returns a Response, a failed upload status comes back in it instead of being
     * thrown.
     */
    @POST
    suspend fun uploadResourceFile(
        @Url actionUrl: String,
        @PartMap signedData: HashMap<String, RequestBody>,
        @Part fileFormData: MultipartBody.Part
    ): Response<Unit>
}
