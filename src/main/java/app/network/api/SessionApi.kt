/*
 * Declares session-result calls: posting a completion for a track session, fetching a stored
 * completion, and reading activity log history groups.
 */
package app.network.api

import life.ongo.android.app.models.api.session.OGSessionComplete
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

// return-awaits-in-same-dispatcher:off
interface SessionApi {
  @POST("/api/track-sessions/{id}/complete")
  suspend fun createSessionComplete(
      @Path("id") sessionId: String,
      @Body sessionComplete: OGSessionComplete
  ): OGSessionComplete

  /**
   * A null isSummary leaves the summary query out entirely; true or false is sent as text.
   */
  @GET("/api/track-sessions/session-completes/{id}")
  suspend fun getSessionComplete(
      @Path("id") sessionCompleteId: String,
      @Query("summary") isSummary: Boolean?
  ): OGSessionComplete

  @GET("/api/mobile/data/activity-log/{id}/history")
  suspend fun activityHistory(@Path("id") template: String): List<ActivityLogGroup>
}
