/*
 * Declares catalog reads: paged listing and search of a community's library, tag lists, and
 * fetching single tracks, sessions and packs. The three calls taking communityId default it to
 * OGCommunityManager.communityObjectId, read at each call, so callers usually pass only paging or
 * filters. Paging sends page and n, starting at page 1 with 25 items.
 */
package app.network.api

import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.catalog.OGCatalogItemResult
import life.ongo.android.app.models.api.community.OGCommunityTag
import life.ongo.android.app.models.api.session.OGPack
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.services.retrofit.CommunityTagDownload
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CatalogApi {

  /**
   * Returns a bare list, while search wraps its items in OGCatalogItemResult; both send api=8 and
   * v=2 unless overridden.
   */
  @GET("/api/catalog/{communityId}/all")
  suspend fun libraryAll(
      @Path("communityId") communityId: String = OGCommunityManager.communityObjectId,
      @Query("api") apiVersion: Int = 8,
      @Query("v") v: Int = 2,
      @Query("page") page: Int = 1,
      @Query("n") limit: Int = 25
  ): List<OGCatalogItem>

  /**
   * Retrofit drops null filters from the URL and sends tags as one tags[] parameter per entry,
   * while an empty q still goes out as q=.
   */
  @GET("/api/catalog/{communityId}/search")
  suspend fun librarySearch(
      @Path("communityId") communityId: String = OGCommunityManager.communityObjectId,
      @Query("api") apiVersion: Int = 8,
      @Query("v") v: Int = 2,
      @Query("page") page: Int = 1,
      @Query("n") limit: Int = 25,
      @Query("q") query: String = "",
      @Query("tags[]") tags: List<String>? = null,
      @Query("min_duration") minDuration: Int? = null,
      @Query("max_duration") maxDuration: Int? = null,
      @Query("type") type: String? = null
  ): OGCatalogItemResult

  @GET("/api/tracks/download/{id}")
  suspend fun downloadTrack(
      @Path("id") trackId: String,
      @Query("api") apiVersion: Int = 8
  ): OGTrack

  @GET("/api/catalog/{communityId}/tags")
  suspend fun downloadCommunityTags(
      @Path("communityId") communityId: String = OGCommunityManager.communityObjectId
  ): List<CommunityTagDownload>

  @GET("/api/mobile/tags/list/{identifier}")
  suspend fun libraryTagsList(
      @Path("identifier") identifier: String = "featured_library"
  ): List<OGCommunityTag>

  @GET("/api/track-sessions/{id}")
  suspend fun session(@Path("id") id: String): OGSession

  @GET("/api/packs/{id}") suspend fun pack(@Path("id") packId: String): OGPack
}
