/*
 * Declares the Retrofit endpoints for the comment features: sharing, creating, editing, reporting,
 * deleting and ranking messages, looking up users by name, signing uploads, typing indicators,
 * message status and muting. Every call is a suspend function. Methods that return a body type
 * throw Retrofit's HttpException on a non-2xx reply, while the two that return Response<Unit> hand
 * back the response for the caller to inspect.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import landaZo.core.data.remote.model.CommentRemote
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.requests.CloudinaryLoginRequest
import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.remote.model.requests.EditCommentRequest
import landaZo.core.data.remote.model.requests.MuteUserRequest
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.remote.model.requests.TypingCommentRequest
import landaZo.core.data.remote.model.responses.CloudinaryLoginResponse
import landaZo.core.data.remote.model.responses.DeleteCommentResponse
import landaZo.core.data.remote.model.responses.RankCommentResponse
import landaZo.core.data.remote.model.responses.ReportCommentResponse
import landaZo.core.data.remote.model.responses.ShareLinkResponse
import landaZo.core.data.remote.model.responses.UserMentionResponse
import retrofit2.Response

/**
 * Every endpoint sends the post id in the x-post-id header; request and response bodies are the
 * landaZo remote models.
 */
internal interface CommentApi2 {

    @POST("conversation/message/share")
    suspend fun shareMessage(
        @Header("x-post-id") postId: String,
        @Body request: ActionCommentRequest
    ): ShareLinkResponse

    @POST("conversation/comment")
    suspend fun createComment(
        @Header("x-post-id") postId: String,
        @Body request: CreateCommentRequest
    ): CommentRemote

    @POST("conversation/report/message")
    suspend fun reportComment(
        @Header("x-post-id") postId: String,
        @Body request: ActionCommentRequest
    ): ReportCommentResponse

    @PUT("conversation/comment")
    suspend fun editComment(
        @Header("x-post-id") postId: String,
        @Body request: EditCommentRequest
    ): CommentRemote

    /**
     * name and count are sent as URL query parameters, not in a body.
     */
    @GET("user/find-user/name")
    suspend fun findUserByName(
        @Header("x-post-id") postId: String,
        @Query("name") name: String,
        @Query("count") count: Int
    ): UserMentionResponse

    @HTTP(method = "DELETE", path = "conversation/comment", hasBody = true)
    suspend fun deleteComment(
        @Header("x-post-id") postId: String,
        @Body request: ActionCommentRequest
    ): DeleteCommentResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segments of the base URL, unlike relative paths such as conversation/comment.
     */
    @POST("/conversation/sign-upload")
    suspend fun signUpload(
        @Header("x-post-id") postId: String,
        @Body request: CloudinaryLoginRequest
    ): CloudinaryLoginResponse

    /**
     * Response<Unit> means a non-2xx status does not throw here, and the caller must check
     * isSuccessful.
     */
    @POST("/conversation/typing/create")
    suspend fun sendTypingIndicator(
        @Header("x-post-id") postId: String,
        @Body request: TypingCommentRequest
    ): Response<Unit>

    @POST("rank/rank/message")
    suspend fun rankComment(
        @Header("x-post-id") postId: String,
        @Body request: RankCommentRequest
    ): RankCommentResponse

    /**
     * commentId is URL-encoded by Retrofit before being substituted into the path, and the reply
     * is decoded as a flat string-to-string map.
     */
    @GET("message/{commentId}/status")
    suspend fun getMessageStatus(
        @Header("x-post-id") postId: String,
        @Path("commentId") commentId: String
    ): Map<String, String>

    @HTTP(method = "POST", path = "/user/mute-user", hasBody = true)
    suspend fun muteUser(
        @Header("x-post-id") postId: String,
        @Body request: MuteUserRequest
    ): Response<Unit>
}
