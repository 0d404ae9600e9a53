/*
 * Declares the Retrofit suspend endpoints for community features: the user's communities, the feed
 * and its search, stories with their comments, questions with their answers, and blocking a user.
 * Each path starts with a slash, so Retrofit resolves it against the root of the base URL's host
 * and ignores any path the base URL has. Ids passed as @Path values are URL-encoded into the
 * route. Methods declared without a return type complete with Unit. Every method except
 * deleteAnswer throws on a non-2xx status, because only deleteAnswer returns a Response.
 */
package app.network.api

import life.ongo.android.app.models.api.community.OGAnswerResponse
import life.ongo.android.app.models.api.community.OGCommentResponse
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityFeedResponse
import life.ongo.android.app.models.api.community.OGCommunityPost
import life.ongo.android.app.models.api.community.OGCommunityQuestion
import life.ongo.android.app.services.retrofit.CommunitySearchResponse
import life.ongo.android.app.services.retrofit.CommunityStoryTypesBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunityService {
    /**
     * With the default of 1000, n asks for up to that many communities in one request; no page
     * parameter is sent.
     */
    @GET("/api/community/my")
    suspend fun loadMyCommunities(
        @Query("n") limit: Int = 1000
    ): List<OGCommunity>

    @POST("/api/community/account")
    suspend fun saveCommunityAccountInfo(
        @Body params: ExperienceGoal
    ): ResponseBody

    /**
     * Called with only an id, this becomes POST /api/community-feed/{id}/latest?page=1&n=25, with
     * a default-constructed CommunityStoryTypesBody as the request body.
     */
    @POST("/api/community-feed/{id}/latest")
    suspend fun fetchCommunityFeed(
        @Path("id") communityId: String,
        @Body body: CommunityStoryTypesBody = CommunityStoryTypesBody(),
        @Query("page") page: Int = 1,
        @Query("n") limit: Int = 25
    ): OGCommunityFeedResponse

    /**
     * A null query drops q from the URL entirely. Page and limit have no defaults but come after
     * the defaulted query, so a caller that leaves out query must pass page and limit by name.
     */
    @POST("/api/community-feed/{id}/search")
    suspend fun fetchSearchResults(
        @Path("id") communityId: String,
        @Query("q") query: String? = null,
        @Query("page") page: Int,
        @Query("n") limit: Int,
        @Body body: CommunityStoryTypesBody = CommunityStoryTypesBody()
    ): CommunitySearchResponse

    /**
     * Like and unlike are separate POST routes rather than a toggle, so the caller must pick the
     * one that matches the state it wants.
     */
    @POST("/api/newsfeed-stories/{id}/like")
    suspend fun likePost(@Path("id") postId: String)

    @POST("/api/newsfeed-stories/{id}/unlike")
    suspend fun unlikePost(@Path("id") postId: String)

    @POST("/api/newsfeed-stories/{id}/report")
    suspend fun reportPost(
        @Path("id") postId: String,
        @Body body: ReasonInfo
    )

    @DELETE("/api/newsfeed-stories/{id}")
    suspend fun deletePost(@Path("id") postId: String)

    @PUT("/api/newsfeed-stories/{id}")
    suspend fun updatePost(
        @Path("id") postId: String,
        @Body body: TextContent
    )

    @GET("/api/newsfeed-stories/{id}")
    suspend fun fetchPost(@Path("id") storyId: String): OGCommunityPost

    @POST("/api/newsfeed-stories")
    suspend fun postCommunityPost(
        @Body body: CommunityPostBody
    )

    @GET("/api/newsfeed-stories/{id}/comments")
    suspend fun fetchComments(
        @Path("id") storyId: String,
        @Query("page") page: Int,
        @Query("n") limit: Int
    ): OGCommentResponse

    @POST("/api/newsfeed-stories/{id}/comment")
    suspend fun postComment(
        @Path("id") postId: String,
        @Body body: CommentBody
    )

    @POST("/api/comments/{id}/like")
    suspend fun likeComment(@Path("id") commentId: String)

    @POST("/api/comments/{id}/unlike")
    suspend fun unlikeComment(@Path("id") commentId: String)

    /**
     * Both the story id and the comment id fill this route, so deleting needs the parent story id,
     * while updateComment addresses the comment alone.
     */
    @DELETE("/api/newsfeed-stories/{storyId}/comment/{commentId}")
    suspend fun deleteComment(
        @Path("storyId") postId: String,
        @Path("commentId") commentId: String
    )

    @POST("/api/newsfeed-stories/comment/{id}/report")
    suspend fun reportComment(
        @Path("id") commentId: String,
        @Body body: ReasonInfo
    )

    @PUT("/api/comments/{id}")
    suspend fun updateComment(
        @Path("id") commentId: String,
        @Body body: TextContent
    )

    @GET("/api/question/{id}/answer")
    suspend fun fetchAnswers(
        @Path("id") questionId: String,
        @Query("page") page: Int,
        @Query("n") limit: Int
    ): OGAnswerResponse

    @GET("/api/question/{id}")
    suspend fun fetchQuestion(@Path("id") questionId: String): OGCommunityQuestion

    @POST("/api/question/{id}/answer")
    suspend fun postAnswer(
        @Path("id") questionId: String,
        @Body body: QuestionBody
    )

    @POST("/api/question")
    suspend fun postQuestion(
        @Body body: QuestionRequestBody
    )

    /**
     * likeAnswer posts to the upvote route and unlikeAnswer to the downvote route; likeQuestion
     * and unlikeQuestion below follow the same pairing.
     */
    @POST("/api/question/answer/{id}/upvote")
    suspend fun likeAnswer(@Path("id") answerId: String)

    @POST("/api/question/answer/{id}/downvote")
    suspend fun unlikeAnswer(@Path("id") answerId: String)

    @POST("/api/question/answer/{id}/report")
    suspend fun reportAnswer(
        @Path("id") answerId: String,
        @Body body: ReasonInfo
    )

    /**
     * Because this returns a Response, a non-2xx status does not throw, and the caller has to
     * check isSuccessful itself.
     */
    @DELETE("/api/question/answer/{id}")
    suspend fun deleteAnswer(@Path("id") answerId: String): Response<Unit>

    @PUT("/api/question/answer/{id}")
    suspend fun updateAnswer(
        @Path("id") answerId: String,
        @Body body: TextContent
    )

    @POST("/api/question/{id}/upvote")
    suspend fun likeQuestion(@Path("id") questionId: String)

    @POST("/api/question/{id}/downvote")
    suspend fun unlikeQuestion(@Path("id") questionId: String)

    @POST("/api/question/{id}/report")
    suspend fun reportQuestion(
        @Path("id") questionId: String,
        @Body body: ReasonInfo
    )

    @DELETE("/api/question/{id}")
    suspend fun deleteQuestion(@Path("id") questionId: String)

    /**
     * Unlike the other update calls, this one returns the server's copy of the updated question.
     */
    @PUT("/api/question/{id}")
    suspend fun updateQuestion(
        @Path("id") questionId: String,
        @Body body: TitledText
    ): OGCommunityQuestion

    @POST("/api/users/block/{id}")
    suspend fun blockUser(@Path("id") userId: String)
}
