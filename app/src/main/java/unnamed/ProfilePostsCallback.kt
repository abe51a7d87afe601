package unnamed

import landaZo.core.domain.model.Post
import landaZo.core.presentation.flow.profile.ProfileActivity

// Appends loaded posts to the profile's list and refreshes it.
class ProfilePostsCallback(val activity: ProfileActivity) : (List<Post>) -> Unit {
    override operator fun invoke(posts: List<Post>) {
        // While Y is null, the loaded posts are dropped.
        activity.adapter?.apply {
            this.posts.addAll(posts)
            notifyDataSetChanged()
        }
    }
}
