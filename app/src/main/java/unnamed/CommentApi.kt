/*
 * Declares Retrofit suspend endpoints under api/3.0 whose arguments all travel as URL query
 * parameters, even on POST calls, and whose responses come wrapped in ResponseWrapper. The write
 * calls each take a remote_auth string, while the read calls do not. The companion's helpers fix
 * the paging: listPostsFullPage asks for 100 posts and listPopularPosts for 50 threaded posts.
 */
package unnamed

import com.nornera.mobile.android.feature.comments.disqus.data.model.CommentSchema
import com.nornera.mobile.android.feature.comments.disqus.data.model.CommentThread
import com.nornera.mobile.android.feature.comments.disqus.data.model.CreateThreadResponse
import com.nornera.mobile.android.feature.comments.disqus.data.model.ResponseWrapper
import com.nornera.mobile.android.feature.comments.disqus.data.model.VoteResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * HTTP API for Disqus comments and threads.
 * Defines contract for fetching, creating, voting on and reporting comments and threads.
 */
internal interface CommentApi {
    /**
     * Looks up a single thread; the thread and forum values are both required.
     */
    @GET("api/3.0/threads/details.json")
    suspend fun getThreadDetails(
        @Query("thread") thread: String,
        @Query("forum") forum: String
    ): ResponseWrapper<CommentThread>

    /**
     * A flat post listing; order and limit are passed through unchanged, so the caller picks both
     * the sort and the page size.
     */
    @GET("api/3.0/threads/listPosts.json")
    suspend fun listPosts(
        @Query("thread") thread: String,
        @Query("forum") forum: String,
        @Query("order") order: String,
        @Query("limit") limit: Int
    ): ResponseWrapper<List<CommentSchema>>

    /**
     * Creates a thread under forum; the identifier, the title and the first message all go in the
     * query string.
     */
    @POST("api/3.0/threads/create.json")
    suspend fun createThread(
        @Query("title") title: String,
        @Query("identifier") identifier: String,
        @Query("remote_auth") remoteAuth: String,
        @Query("message") message: String,
        @Query("forum") forum: String
    ): ResponseWrapper<CreateThreadResponse>

    /**
     * Retrofit leaves a null parent out of the query, so the request then carries no parent
     * parameter.
     */
    @POST("api/3.0/posts/create.json")
    suspend fun createPost(
        @Query("thread") thread: String,
        @Query("message") message: String,
        @Query("remote_auth") remoteAuth: String,
        @Query("parent") parent: String?
    ): ResponseWrapper<CommentSchema>

    /**
     * vote is sent as a raw integer, and the values are not checked here.
     */
    @POST("api/3.0/posts/vote.json")
    suspend fun voteOnPost(
        @Query("post") postId: String,
        @Query("vote") vote: Int,
        @Query("remote_auth") remoteAuth: String
    ): ResponseWrapper<VoteResponse>

    /**
     * reason is also an unchecked integer, and the response is parsed as a CommentSchema.
     */
    @POST("api/3.0/posts/report.json")
    suspend fun reportPost(
        @Query("post") postId: String,
        @Query("reason") reason: Int,
        @Query("remote_auth") remoteAuth: String
    ): ResponseWrapper<CommentSchema>

    /**
     * Fetches threaded posts of a thread.
     */
    @GET("api/3.0/threads/listPostsThreaded.json")
    suspend fun listPostsThreaded(
        @Query("thread") thread: String,
        @Query("limit") limit: Int,
        @Query("order") order: String
    ): ResponseWrapper<List<CommentSchema>>

    companion object {
        /** Listing in the given order with a page size of 100. */
        suspend fun CommentApi.listPostsFullPage(
            thread: String,
            forum: String,
            order: String
        ): ResponseWrapper<List<CommentSchema>> = listPosts(
            thread = thread,
            forum = forum,
            order = order,
            limit = 100
        )

        /**
         * Threaded posts ordered by popularity, 50 per request.
         */
        suspend fun CommentApi.listPopularPosts(
            thread: String
        ): ResponseWrapper<List<CommentSchema>> = listPostsThreaded(
            thread = thread,
            order = "popular",
            limit = 50
        )
    }
}
