/*
 * Declares Retrofit endpoints for health measurements: searching measurement types, fetching a
 * community's default types, creating, reading, updating and deleting single measurements, and
 * querying a series. Defaults that read OGCommunityManager.communityObjectId are evaluated on each
 * call, so they use whatever value it holds when the request is made, not when the service was
 * built.
 */
package app.network.api

import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface HealthDataService {
    @GET("/api/mobile/data/measurement-type/search")
    suspend fun searchMeasurementTypes(
        @Query("q") query: String? = null
    ): List<OGMeasurementType>

    @GET("/api/mobile/data/measurement-type/default/community/{id}")
    suspend fun defaultMeasurementTypes(
        @Path("id") communityId: String = OGCommunityManager.communityObjectId,
    ): List<OGMeasurementType>

    /**
     * enrichRef is always sent, as false unless the caller passes true, and the measurement in the
     * response body is returned.
     */
    @POST("/api/mobile/data/measurement")
    suspend fun post(
        @Body data: OGHealthData,
        @Query("enrichRef") enrichRef: Boolean = false
    ): OGHealthData

    @GET("/api/mobile/data/measurement/{id}")
    suspend fun get(
        @Path("id") id: String
    ): OGHealthData

    @PUT("/api/mobile/data/measurement/{id}")
    suspend fun put(
        @Path("id") id: String,
        @Body data: OGHealthData
    ): OGHealthData

    @DELETE("/api/mobile/data/measurement/{id}")
    suspend fun delete(
        @Path("id") id: String
    )

    /**
     * Each nullable filter left null is left out of the query string, so series(type = t) sends
     * only community, type and enrichRef=false.
     */
    @GET("/api/mobile/data/measurement/series")
    suspend fun series(
        @Query("community") communityId: String = OGCommunityManager.communityObjectId,
        @Query("type") type: String? = null,
        @Query("startDate") startDate: String? = null,
        @Query("startTime") startTime: Double? = null,
        @Query("endDate") endDate: String? = null,
        @Query("sessionComplete") sessionCompleteId: String? = null,
        @Query("sessionElement") sessionElementId: String? = null,
        @Query("trackSession") trackSessionId: String? = null,
        @Query("pack") packId: String? = null,
        @Query("track") trackId: String? = null,
        @Query("enrichRef") enrichData: Boolean = false
    ): HealthSeriesDataResult
}
