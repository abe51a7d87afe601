/*
 * Callback that updates an ads view holder when read-only data arrives. It hides the ads layout in
 * read-only mode, switches the comments adapter's compact mode, and shows or hides the CTA bar
 * depending on the pre-conversation style.
 */
package unnamed

import android.view.View

class ReadOnlyDataBinder(
    val binding: AdsViewHolder,
    val fragment: AdsFragment
) : (ReadOnlyData) -> Unit {

    override fun invoke(readOnlyData: ReadOnlyData) {
        val isReadOnly: Boolean = readOnlyData.isReadOnly
        binding.adsLayout.root.visibility = when {
            // Ads show only when not read-only and the visibility value is exactly true; a null
            // value hides them.
            !isReadOnly && fragment.viewModel.adsState.isVisible.value == true -> View.VISIBLE
            else -> View.GONE
        }

        // The adapter is notified only when the mode actually flips, avoiding redundant refreshes.
        fragment.commentsAdapter?.let { adapter ->
            if (isReadOnly != adapter.isCompactMode) {
                adapter.isCompactMode = isReadOnly
                adapter.notifyModeChanged()
            }
        }
        val preConversationStyle = fragment.conversationOptions.preConversationStyle
        val shouldShowWithSummaryStyle =
            preConversationStyle is CtaStyle.CtaButtonOnlyStyle ||
                preConversationStyle is CtaStyle.CtaWithSummaryStyle

        when {
            // Example: with a summary-style CTA, read-only and not hidden, the bar is hidden;
            // read-only with isHidden true falls through and shows it.
            shouldShowWithSummaryStyle && isReadOnly && !readOnlyData.isHidden -> {
                binding.ctaBar.root.visibility = View.GONE
            }
            else -> {
                binding.ctaBar.root.visibility = if (isReadOnly) View.VISIBLE else View.GONE
            }
        }
        fragment.applyActionType(binding.ctaBar.landazoCoreTextview, ActionViewType.READ_ONLY_TEXT_VIEW)
    }
}
