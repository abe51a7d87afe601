/*
 * Shows the comments button for true and sets it to GONE for false, which also removes it from the
 * layout.
 */
package unnamed

import android.view.View
import kotlin.Unit
import kotlin.jvm.functions.Function1

class CommentsButtonVisibility(val binding: AdsViewHolder) : LambdaImpl(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean): Unit {
        binding.landazoCoreButtonShowComments.visibility = if (p1) View.VISIBLE else View.GONE
    }
}
