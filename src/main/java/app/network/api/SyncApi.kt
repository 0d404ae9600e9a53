/*
 * Declares token-based sync calls: getting a new token, counting or listing changes between
 * lastToken and newToken, paging changed objects or deletes, and uploading local records in bulk.
 * Both tokens default to "0" and pages hold up to 300 items.
 */
package app.network.api

import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.api.sync.OGSyncType
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SyncApi {
  @GET("/api/sync")
  suspend fun fetchSyncIteration(
      @Query("type") type: String = OGSyncType.Object.value,
      @Query("lastToken") lastToken: String = "0",
      @Query("newToken") newToken: String = "0",
      @Query("page") page: Int = 1,
      @Query("n") limit: Int = 300
  ): List<OGObject>

  @POST("/api/sync/bulk")
  suspend fun uploadSyncRecords(@Body syncRecords: List<OGSyncRecord>): List<OGObject>

  @GET("/api/sync/change-count")
  suspend fun fetchSyncChangeCount(
      @Query("lastToken") lastToken: String = "0",
      @Query("newToken") newToken: String = "0"
  ): ChangeSummary

  @GET("/api/sync/changes")
  suspend fun fetchSyncChanges(
      @Query("lastToken") lastToken: String = "0",
      @Query("newToken") newToken: String = "0"
  ): List<String>

  @GET("/api/sync/token") suspend fun fetchNewSyncToken(): TokenRequest

  /**
   * Hits the same /api/sync endpoint as fetchSyncIteration but with type defaulting to the delete
   * value, and parses items as OGSyncRecord instead of OGObject.
   */
  @GET("/api/sync")
  suspend fun fetchRemoteDeletes(
      @Query("lastToken") lastToken: String = "0",
      @Query("newToken") newToken: String = "0",
      @Query("page") page: Int = 1,
      @Query("n") limit: Int = 300,
      @Query("type") type: String = OGSyncType.Delete.value
  ): List<OGSyncRecord>
}
