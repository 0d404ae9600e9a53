/*
 * Declares Retrofit endpoints for the home screen: the unread notification count, home cards,
 * carousel cards, recent notifications and marking notifications as read.
 */
package app.network.api

import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.home.OGHomeScreenCard
import life.ongo.android.app.services.retrofit.HomeCarouselRequestBody
import life.ongo.android.app.services.retrofit.HomeCarouselResponse
import life.ongo.android.app.services.retrofit.HomeUnreadCountResponse
import life.ongo.android.app.services.retrofit.HomeUserNotificationRequestBody
import life.ongo.android.app.services.retrofit.HomeUserNotificationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeService {
    @GET("/api/mobile/notification/unread-count")
    suspend fun unreadNotificationCount(): HomeUnreadCountResponse

    @GET("/api/mobile/home-v2/cards")
    suspend fun fetchHomeCards(): List<OGHomeScreenCard>

    /**
     * With every default this posts to /api/mobile/home/cards?api=8&community=<current
     * id>&page=1&n=1, so a bare call asks for a single item from page one, and the community id is
     * read at call time.
     */
    @POST("/api/mobile/home/cards")
    suspend fun fetchHomeCarouselCards(
        @Body body: HomeCarouselRequestBody = HomeCarouselRequestBody(),
        @Query("api") apiVerion: Int = 8,
        @Query("community") communityId: String = OGCommunityManager.communityObjectId,
        @Query("page") page: Int = 1,
        @Query("n") limit: Int = 1
    ): HomeCarouselResponse

    /**
     * The defaults request page 1 with 25 recent notifications and send a default-constructed
     * request body.
     */
    @POST("/api/mobile/notification/recent")
    suspend fun fetchUserNotifications(
        @Query("page") page: Int = 1,
        @Query("n") limit: Int = 25,
        @Body body: HomeUserNotificationRequestBody = HomeUserNotificationRequestBody()
    ): HomeUserNotificationResponse

    /**
     * Neither mark call returns data, so an HTTP error status shows up only as a thrown exception.
     */
    @POST("/api/mobile/notification/mark/{id}")
    suspend fun markNotificationAsRead(@Path("id") notificationId: String)

    @POST("/api/mobile/notification/mark-all")
    suspend fun markAllNotificationsAsRead()
}
