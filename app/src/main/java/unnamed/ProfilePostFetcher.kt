/*
 * Fetches a profile from the repository's remote source using the post and user ids carried in a
 * request.
 */
package unnamed

internal class ProfilePostFetcher(val profileRepository: ProfileRepository) {
    suspend fun fetchUserPost(request: PostRequest) =
        profileRepository.remoteDataSource.getProfile(request.postId, request.userId)

    class PostRequest(val postId: String, val userId: String)
}
