/*
 * Applies one color across the comments screen: the adapter's primary color, the tint of the
 * show-comments and retry buttons, and the title's text color. The title's compound drawables are
 * also tinted to match.
 */
package unnamed

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton

public class CommentsColorUpdater(
  public val binding: CommentsViewBinding,
  public val viewModel: CommentsViewModel,
) : LambdaBase(1), Function1<Number, Unit> {
  public override operator fun invoke(color: Number) {
    // The incoming Number is narrowed to an Int color value before any view uses it.
    val colorValue = color.toInt()
    // If the adapter is null, only the views are recolored.
    this.viewModel.commentsAdapter?.setPrimaryColor(colorValue)
    val showCommentsButton: AppCompatButton = binding.landazoCoreButtonShowComments
    ButtonTint.tint(showCommentsButton, colorValue)
    val retryButton: AppCompatButton = binding.retryLayout.btnRetry
    ButtonTint.tint(retryButton, colorValue)
    val titleBinding = binding.titleBinding
    titleBinding.titleText.setTextColor(colorValue)
    // A single-color state list gives the title drawables the same tint in every view state.
    val colorStateList: ColorStateList = ColorStateList.valueOf(colorValue)
    val titleText: TextView = titleBinding.titleText
    CompoundDrawableTint.Impl.setTintList(titleText, colorStateList)
  }
}
