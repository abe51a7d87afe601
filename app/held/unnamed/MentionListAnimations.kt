/*
 * Resizes the mention list RecyclerView. setMentionsVisibility works out a target height from the
 * item count. When visibility changes, it reports the change and runs an Int ValueAnimator, which
 * animateHeight sets up to copy each animated value into the view's layout height. Hiding animates
 * from the current height down to 0 and passes RecyclerViewHider as the end action.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import landaZo.core.R

fun ValueAnimator.animateHeight(view: RecyclerView, onAnimationEnd: (() -> Unit)?) {
    interpolator = DecelerateInterpolator()
    duration = 200

    addUpdateListener { animation ->
        val value = animation.animatedValue as Int
        val layoutParams = view.layoutParams
        layoutParams.height = value
        view.layoutParams = layoutParams
    }
    addListener(AnimatorEndListener(onAnimationEnd))
}

fun RecyclerView.setMentionsVisibility(itemCount: Int, onVisibilityChanged: (Boolean) -> Unit) {
    val view = this
    when {
        itemCount != 0 -> {
            val singleHeight = view.resources.getDimensionPixelSize(R.dimen.landazo_core_comment_mention_item_height)
            val layoutParams = view.layoutParams
            // The height is capped at three rows. For example, with 48 px rows and 12 dp equal to
            // 36 px, 5 items give 48*3+36 = 180 px.
            val countMultiplier = if (itemCount > 3) 3 else itemCount
            layoutParams.height = (singleHeight * countMultiplier) + view.context.dpToPx(12)
            val height = layoutParams.height
            view.layoutParams = layoutParams
            // The list only animates when it becomes visible; a list that is already visible just
            // takes the new height at once.
            if (view.isVisible.not()) {
                onVisibilityChanged(true)
                view.isVisible = true
                ValueAnimator
                    .ofInt(0, height)
                    .apply {
                        animateHeight(view, null)
                        start()
                    }
            }
        }

        else -> {
            // A list that is already hidden is left as it is, so the callback only fires on a real
            // change.
            if (view.isVisible) {
                onVisibilityChanged(false)
                ValueAnimator
                    .ofInt(view.height, 0)
                    .apply {
                        animateHeight(view, RecyclerViewHider(view))
                        start()
                    }
            }
        }
    }
}
