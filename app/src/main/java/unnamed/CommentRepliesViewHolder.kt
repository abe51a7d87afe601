/*
 * Sets up one comment's replies row. It binds the row, then either hides it, shows a
 * collapse-thread label, or shows a view-more label with counts, and wires a click to the matching
 * callback. The init block reads the comment once at construction. showViewMoreReplies is also
 * public and rewrites only the label and the arrow, leaving visibility and the listener as they
 * are.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import landaZo.core.R
import landaZo.core.domain.model.Comment

class CommentRepliesViewHolder(
    private val view: ConstraintLayout,
    private val comment: Comment,
    hideRoot: Boolean,
    private val textColor: Int,
    private val showMoreReplies: () -> Unit,
    private val hideReplies: () -> Unit,
    private val isExpanded: Boolean
) {
    private val binding: ViewMoreRepliesBinding

    init {
        binding = ViewMoreRepliesBinding.bind(view)

        // Visibility is reset to shown first, so only the branches below that call
        // setRootVisible(false) hide the row.
        binding.setRootVisible(true)

        with(binding){
            // Both start hidden; only the collapse branch and showViewMoreReplies make the arrow
            // visible again.
            landazoCoreRepliesProgress.visibility = View.GONE
            landazoCoreArrow.visibility = View.GONE

            landazoCoreViewMoreReplies.apply {
                visibility = View.VISIBLE
                setTextColor(textColor)
            }

            // The click listener captures this flag. It becomes true only in the collapse branch,
            // so every other path clicks through to showMoreReplies.
            var showsCollapse = false
            if (hideRoot){
                // With hideRoot set, no click listener is attached at all.
                setRootVisible(false)
            }else{
                if (isExpanded){
                    // Collapse applies only when replies exist, some are loaded and they are not
                    // hidden; for example, repliesCount 3 with none loaded falls through to the
                    // view-more branch.
                    if (comment.repliesCount > 0 && comment.alreadyLoadedCommentRepliesSize > 0 && !comment.areRepliesHidden()){
                        //show hide replies
                        //at depth 4 and deeper the row is hidden
                        if (comment.depth >= 4){
                            setRootVisible(false)
                        }else {
                            landazoCoreViewMoreReplies.text = view.context.getString(R.string.landazo_core_view_more_collapse_thread)
                            landazoCoreArrow.visibility = View.VISIBLE
                            landazoCoreArrow.setImageResource(R.drawable.landazo_core_ic_arrow_hide)
                            showsCollapse = true
                        }
                    }else if (comment.repliesCount > 0) {
                        //if replies count is greater than 0 show view more replies
                        showViewMoreReplies()
                    }else {
                        // An expanded comment with zero replies hides the row, but the click
                        // listener below is still set.
                        setRootVisible(false)
                    }
                }else {
                    //not expanded, show view more replies button
                    showViewMoreReplies()
                }
                // The listener is set on the whole row and only when the root is not hidden. It
                // calls hideReplies for the collapse label and showMoreReplies for the view-more label.
                view.setOnClickListener {
                    if (showsCollapse) hideReplies.invoke() else showMoreReplies.invoke()
                }
            }
        }
    }

    fun showViewMoreReplies(){
        binding.landazoCoreViewMoreReplies.text = view.context.run {
            when{
                comment.repliesCount == 1 -> getString(R.string.landazo_core_view_more_view_reply)

                // A repliesCount of 0, reachable when the comment is not expanded, lands here and
                // shows the plural string with "0".
                comment.repliesCount <= 5 -> {
                    when{
                        comment.repliesShownAmount == 0 -> getString(R.string.landazo_core_view_more_view_replies,
                            comment.repliesCount.toString())

                        else -> {
                            // The next load adds at most five, capped at the total: 2 shown of 4
                            // gives 2+min(5,2)=4, so the label reads "4 of 4".
                            val loadAmount =
                                comment.repliesShownAmount + minOf(5, comment.repliesCount - comment.repliesShownAmount)

                            getString(R.string.landazo_core_view_more_view_replies_of_total,
                                loadAmount.toString(),
                                comment.repliesCount.toString())
                        }
                    }
                }

                else -> {
                    // The same cap applies above five: 5 shown of 12 gives 5+min(5,7)=10, and 10
                    // shown gives 12.
                    val loadAmount =
                        comment.repliesShownAmount + minOf(5, comment.repliesCount - comment.repliesShownAmount)

                    getString(R.string.landazo_core_view_more_view_replies_of_total,
                        loadAmount.toString(),
                        comment.repliesCount.toString())
                }
            }
        }
        binding.landazoCoreArrow.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.landazo_core_ic_arrow_view)
        }
    }
}
