/*
 * Shows, hides and positions the conversation banner for a given banner text, using the binding,
 * options, view model and context of the host. The conversation style picks one of two banner
 * bindings. The Preview style picks none, and then nothing is changed. With a Custom navigation
 * mode the banner's margins are set first. Non-empty text then makes the banner visible and passes
 * its text view, dark-mode flag, compact flag, text and current background color to the banner
 * helper, while null or empty text hides it.
 */
package unnamed

import android.view.View

class BannerTextBinder(val host: CommentInputHost) :
        Function1<String?, Unit> {
    override fun invoke(bannerText: String?) {
        with(host) {
            val style = conversationOptions.conversationStyle.kind()
            // Compact maps to bannerG and Large to bannerF; the null for Preview makes both later
            // ?. blocks skip their work.
            val bannerBinding: ViewBindingBase? = when (style) {
                StyleType.Compact -> (binding as ConversationBinding).bannerG
                StyleType.Large -> (binding as ConversationBinding).bannerF
                StyleType.Preview -> null
            }
            val navigationMode = conversationOptions.conversationStyle.navigationMode()
            when (navigationMode) {
                is NavigationMode.Custom -> {
                    val belowCommunityGuidelines = navigationMode.belowCommunityGuidelines
                    bannerBinding?.root?.run {
                        // One dp value, converted to pixels, is used for both the general margin
                        // and the top margin.
                        val margin = requireContext().dpToPx(belowCommunityGuidelines)
                        updateLayoutMargins(
                                margin = margin,
                                marginTop = margin
                        )
                    }
                }
                else -> {
                    // no-op
                }
            }

            bannerBinding?.let {
                // isNullOrEmpty counts both null and "" as no text, so either one hides the
                // banner.
                if (!bannerText.isNullOrEmpty()) {
                    it.root.visibility = View.VISIBLE
                    (viewModel as NewsViewModel).bannerHelper().applyBanner(
                            context = requireContext(),
                            isDarkModeEnabled = conversationOptions.theme.isDarkModeEnabled(
                                    context = requireContext()
                            ),
                            bannerView = when (style) {
                                StyleType.Compact -> (binding as ConversationBinding).bannerG
                                StyleType.Large -> (binding as ConversationBinding).bannerF
                                StyleType.Preview -> (binding as ConversationBinding).bannerG
                            }.textView,
                            bannerText = bannerText,
                            isCompactModeEnabled =
                            conversationOptions.conversationStyle.kind() ==
                                    StyleType.Compact,
                            backgroundColor = (viewModel as NewsViewModel).sharedState().backgroundColor().current() as Int?
                    )
                } else {
                    it.root.visibility = View.GONE
                }
            }
        }
    }
}
