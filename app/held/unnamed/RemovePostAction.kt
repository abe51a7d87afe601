/*
 * Builds an action that removes the adapter's selected post and reports a one-item removal;
 * nothing happens when Y is null.
 */
package unnamed

import landaZo.core.presentation.flow.profile.ProfileActivity

internal fun createRemovePostAction(activity: ProfileActivity): (Unit) -> Unit = {
        activity.Y?.let { adapter ->
            val posts = adapter.posts
            // The index is read before removal, because removing the post shifts later items.
            val index = posts.indexOf(adapter.selectedPost)
            posts.remove(adapter.selectedPost)
            adapter.dataObserver.notifyRangeRemoved(index, 1)
        }
    }
