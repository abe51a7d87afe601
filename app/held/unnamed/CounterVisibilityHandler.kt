/*
 * Shows the comment form's counter when given true and hides it otherwise; showing it also sets
 * the content view's top margin to 0.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.functions.Function1

class CounterVisibilityHandler(
    val fragment: CommentCreationFragment,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Null or non-Boolean input throws here.
        val isNewVisible = value!! as Boolean
        val binding = fragment.binding as CommentCreationBinding

        binding.landazoCoreCounter.visibility = if (isNewVisible) View.VISIBLE else View.GONE
        if (isNewVisible) {
            ((fragment.binding as CommentCreationBinding).contentView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
        }
    }
}
