package unnamed

import retrofit2.http.POST as nsb
import retrofit2.http.GET as z97
import retrofit2.http.Query as zwc
import com.nornera.mobile.android.feature.comments.disqus.data.model.CommentSchema
import com.nornera.mobile.android.feature.comments.disqus.data.model.CommentThread
import com.nornera.mobile.android.feature.comments.disqus.data.model.CreateThreadResponse
import com.nornera.mobile.android.feature.comments.disqus.data.model.ResponseWrapper
import com.nornera.mobile.android.feature.comments.disqus.data.model.VoteResponse

/**
 * HTTP API for Disqus comments and threads.
 * Defines contract for fetching, creating, voting on and reporting comments and threads.
 */
internal interface CommentApi {
    /**
     * Read calls send no remote_auth; only the create, vote and report calls below carry it.
     */
    @z97("api/3.0/threads/details.json")
    suspend fun getThreadDetails(
        @zwc("thread") thread: String,
        @zwc("forum") forum: String
    ): ResponseWrapper<CommentThread>

    /**
     * order is passed through as free text; listPopularPosts sends "popular" to the threaded
     * variant instead.
     */
    @z97("api/3.0/threads/listPosts.json")
    suspend fun listPosts(
        @zwc("thread") thread: String,
        @zwc("forum") forum: String,
        @zwc("order") order: String,
        @zwc("limit") limit: Int
    ): ResponseWrapper<List<CommentSchema>>

    @nsb("api/3.0/threads/create.json")
    suspend fun createThread(
        @zwc("title") title: String,
        @zwc("identifier") identifier: String,
        @zwc("remote_auth") remoteAuth: String,
        @zwc("message") message: String,
        @zwc("forum") forum: String
    ): ResponseWrapper<CreateThreadResponse>

    /**
     * parent is the only nullable argument in this interface.
     */
    @nsb("api/3.0/posts/create.json")
    suspend fun createPost(
        @zwc("thread") thread: String,
        @zwc("message") message: String,
        @zwc("remote_auth") remoteAuth: String,
        @zwc("parent") parent: String?
    ): ResponseWrapper<CommentSchema>

    /**
     * vote is sent as a raw Int; this interface puts no limit on its range.
     */
    @nsb("api/3.0/posts/vote.json")
    suspend fun voteOnPost(
        @zwc("post") postId: String,
        @zwc("vote") vote: Int,
        @zwc("remote_auth") remoteAuth: String
    ): ResponseWrapper<VoteResponse>

    /**
     * Reporting returns a CommentSchema, the same type createPost returns.
     */
    @nsb("api/3.0/posts/report.json")
    suspend fun reportPost(
        @zwc("post") postId: String,
        @zwc("reason") reason: Int,
        @zwc("remote_auth") remoteAuth: String
    ): ResponseWrapper<CommentSchema>

    /**
     * Fetches threaded posts of a thread.
     */
    @z97("api/3.0/threads/listPostsThreaded.json")
    suspend fun listPostsThreaded(
        @zwc("thread") thread: String,
        @zwc("limit") limit: Int,
        @zwc("order") order: String
    ): ResponseWrapper<List<CommentSchema>>

    /**
     * Page sizes are fixed here: 100 for flat listings and 50 for popular threaded ones. Callers
     * must import these extensions from the companion.
     */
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
