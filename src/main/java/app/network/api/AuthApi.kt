/*
 * Declares the Retrofit account endpoints: email check, password reset and change, local and
 * Facebook login, signup, a membership check and a member property update. Login, Facebook login
 * and signup all return AuthLoginResponse. The local login also exists as loginSync, which returns
 * a Call that the caller must execute or enqueue itself.
 */
package app.network.api

import life.ongo.android.app.models.api.community.OGCommunityMember
import life.ongo.android.app.services.retrofit.AuthLoginResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

// return-awaits-in-same-dispatcher:off
interface AuthApi {

  @Headers("No-Authentication: true")
  @POST("/api/users/check-email")
  suspend fun checkEmailAvailability(@Body emailBody: EmailRequest): EmailValidation

  @Headers("No-Authentication: true")
  @POST("/api/users/resetPassword")
  suspend fun resetPassword(@Body emailBody: EmailRequest)

  /**
   * Returning Response<Unit> keeps HTTP error codes from throwing, so the caller checks the
   * status; the other suspend calls throw on non-2xx replies.
   */
  @PUT("/api/users/{userId}/password")
  suspend fun changePassword(
      @Path("userId") userId: String,
      @Body changePasswordBody: PasswordChangeRequest
  ): Response<Unit>

  @Headers("No-Authentication: true")
  @POST("/auth/local/login")
  suspend fun login(@Body loginBody: AuthLoginBody): AuthLoginResponse

  @Headers("No-Authentication: true")
  @POST("/auth/local/login")
  fun loginSync(@Body loginBody: AuthLoginBody): Call<AuthLoginResponse>

  @Headers("No-Authentication: true")
  @POST("/auth/facebook/login")
  suspend fun facebookLogin(@Body facebookLoginBody: AccessTokenHolder): AuthLoginResponse

  @Headers("No-Authentication: true")
  @POST("/api/users/signup")
  suspend fun signup(
      @Body signupBody: SignupBody
  ): AuthLoginResponse

  @GET("/api/mobile/subscription/member")
  suspend fun checkMember(): OGCommunityMember

  @POST("/api/mobile/member-property/appsflyer_id")
  suspend fun registerAppsFlyerID(@Body body: TypedStringValue): KeyValueItem
}
