/*
 * Loads posts through the view model and posts them to its postsData.
 */
package unnamed

class ProfilePostsLoader(
    val viewModel: ProfileViewModel
) {
    suspend operator fun invoke() {
        val posts = viewModel.loadPosts()
        viewModel.postsData.postValue(posts)
    }
}
