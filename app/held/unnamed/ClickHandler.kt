/*
 * Dispatches a click by type: 0 sends a profile-clicked event through the comment creation
 * fragment's view model, and any other value toggles the replies of a comment view holder. The
 * target must match the type, or the cast throws.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.View

class ClickHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> ((target as CommentCreationFragment2).getViewModel() as CreationViewModel).events()
                .send(CommentCreationEvent.OnProfileClicked.instance)
            else -> {
                with(target as CommentRepliesViewHolder) {
                    if (!comment.areRepliesHidden() && isExpanded) {
                        hideReplies()
                    } else {
                        // Throws if the holder's binding is null when more replies are requested.
                        val binding = binding!!
                        binding.repliesProgress.apply {
                            indeterminateDrawable?.setColorFilter(
                                textColor,
                                PorterDuff.Mode.SRC_IN
                            )
                            visibility = View.VISIBLE
                        }
                        binding.arrow.visibility = View.GONE

                        showMoreReplies()
                    }
                }
            }
        }
    }
}
