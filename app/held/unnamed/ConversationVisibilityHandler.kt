/*
 * Shows the pre-conversation layout and attaches its click listener when it is asked to be visible
 * and the pre-conversation style is not button-only. In every other case it hides the layout with
 * GONE.
 */
package unnamed

import android.view.View

class ConversationVisibilityHandler(
  private val binding: AdsViewHolder,
  private val viewModel: AdsFragment,
) : (Boolean) -> Unit {
  override fun invoke(visible: Boolean) {
    if (visible && viewModel.conversationOptions.preConversationStyle !is CtaStyle.CtaButtonOnlyStyle) {
      binding.preConversationLayout.root.visibility = View.VISIBLE
      // Each visible call sets a new listener, which replaces the previous one.
      binding.preConversationLayout.root.setOnClickListener(ConversationClickListener(viewModel))
    } else {
      binding.preConversationLayout.root.visibility = View.GONE
    }
  }
}
