/*
 * Declares two profile reads: a user's profile, scoped by a community query that defaults to the
 * current community id, and a paged timeline.
 */
package app.network.api

import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.services.retrofit.ProfileTimelineResponse
import life.ongo.android.app.services.retrofit.UserProfileResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {
  @GET("/api/mobile/profile/{userId}")
  suspend fun userProfile(
      @Path("userId") userId: String,
      @Query("community") communityId: String = OGCommunityManager.communityObjectId
  ): UserProfileResponse

  /**
   * The entry-type filter travels in the POST body while page and n stay in the query; the default
   * body asks for every OGProfileTimelineType key.
   */
  @POST("/api/profile-timeline/feed/{userId}")
  suspend fun fetchTimeline(
      @Path("userId") userId: String,
      @Body body: ProfileTimelineBody = ProfileTimelineBody(),
      @Query("page") page: Int = 1,
      @Query("n") limit: Int = 25
  ): ProfileTimelineResponse
}
