package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse

/**
 * Abstracts all remote access to the backend.
 */
internal interface RemoteCommentsApi {
    /**
     * Fetch configuration from remote data source.
     *
     * @return [ConfigurationResponse].
     */
    suspend fun fetchConfiguration(): FetchResult<ConfigurationResponse, FetchError>

    /**
     * Fetch conversation from remote data source.
     */
    suspend fun fetchConversation(conversationId: CalendarDate, request: Boolean): FetchResult<GetMatchListQuery.LiveScoresPage?, FetchError>

    /**
     * Post comment from remote data source.
     *
     * @param spotId spot ID.
     */
    suspend fun postComment(spotId: String, conversationId: String): LandaZoResponse<CommentContent>

    /**
     * Block local user from remote data source.
     *
     * @param spotId spot ID.
     */
    suspend fun blockUser(spotId: String): LandaZoResponse<Unit>

    /**
     * Update local user from remote data source.
     *
     * @param spotId spot ID.
     */
    suspend fun updateUser(spotId: String): LandaZoResponse<User>

    /**
     * Fetch conversation user profile information from remote data source.
     *
     * @param spotId spot ID.
     */
    suspend fun fetchUserProfile(spotId: String): LandaZoResponse<Profile>

    /**
     * Delete conversation comment from remote data source.
     *
     * @param spotId spot ID.
     */
    suspend fun deleteComment(spotId: String): LandaZoResponse<Unit>

    /**
     * Edit conversation comment from remote data source.
     *
     * @param spotId spot ID.
     */
    suspend fun editComment(spotId: String): LandaZoResponse<Comment>

    /**
     * Report conversation comment from remote data source.
     *
     * @param spotId spot ID.
     */
    suspend fun reportComment(spotId: String, reportReasonId: String, commentId: List<String>): LandaZoResponse<Unit>
}
