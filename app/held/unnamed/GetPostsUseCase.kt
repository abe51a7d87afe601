/*
 * Fetches pages of posts for a post id through the repository, keeping the cursor and user id
 * between calls. getPosts resets the cursor and loads the first page. fetchNextPage reuses the
 * stored user id and cursor, and calls the repository only while the cursor reports hasNext. All
 * calls on one instance share this state.
 */
package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.Cursor
import landaZo.core.domain.model.Post
import landaZo.core.domain.model.PostsResponse

class GetPostsUseCase(
    private val profileRepository: nrc,
) {
    /**
     * These values are repeated in getPosts, so change both together.
     */
    private var cursor: Cursor = Cursor(0, 8, true)
    /**
     * Stays empty until a load runs. Calling fetchNextPage first sends this empty value.
     */
    private var userId: String = ""

    suspend fun getPosts(request: PostsRequest): LandaZoResponse<List<Post>> {
        cursor = Cursor(0, 8, true)
        return loadPage(request)
    }

    private suspend fun loadPage(request: PostsRequest): LandaZoResponse<List<Post>> {
        userId = request.userId

        val result: LandaZoResponse<PostsResponse> =
            profileRepository.a.b(
                request.postId,
                userId,
                cursor,
            )
        return when (result) {
            is LandaZoResponse.Success -> {
                // Only a success moves the cursor forward. After an error, the next fetchNextPage
                // asks for the same page again.
                cursor = result.data.cursor
                LandaZoResponse.Success(result.data.posts)
            }

            is LandaZoResponse.Error -> {
                LandaZoResponse.Error(result.error)
            }
        }
    }

    suspend fun fetchNextPage(postId: String): LandaZoResponse<List<Post>> {
        return if (cursor.hasNext) {
            loadPage(PostsRequest(postId, userId))
        } else {
            // Once the cursor is exhausted, this returns an error without calling the repository.
            LandaZoResponse.Error(Exception("hasNext==false -> There is no posts!"))
        }
    }

    class PostsRequest(
        val postId: String,
        val userId: String,
    )
}
