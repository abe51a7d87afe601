package unnamed

import landaZo.core.presentation.flow.profile.ProfileActivity

// Appends loaded posts to the profile's list and refreshes it.
class ProfilePostsCallback(val activity: ProfileActivity) : (List<Any>) -> Unit {
    override operator fun invoke(posts: List<Any>) {
        // While Y is null, the loaded posts are dropped.
        activity.Y?.apply {
            this.posts.addAll(posts)
            notifyDataSetChanged()
        }
    }
}
