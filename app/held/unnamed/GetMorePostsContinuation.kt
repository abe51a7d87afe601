/*
 * Wraps one suspend call that forwards to the view model's getMorePostsRequest.
 */
package unnamed

class GetMorePostsContinuation(private val viewModel: ProfileViewModel) {
    suspend fun getMorePostsRequest(): Any? {
        return viewModel.getMorePostsRequest()
    }

}
