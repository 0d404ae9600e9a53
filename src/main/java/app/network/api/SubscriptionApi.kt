/*
 * Fetches the subscription plans and posts a purchase for processing, returning the server's
 * validity and time.
 */
package app.network.api

import life.ongo.android.app.services.retrofit.OGSubscriptionPlan
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SubscriptionApi {

  @GET("/api/mobile/subscription/plans") suspend fun subscriptionPlans(): List<OGSubscriptionPlan>

  @POST("/api/subscription/google/process")
  suspend fun process(@Body body: PurchaseRequest): SubscriptionCheckResult
}
