/*
 * Shows or hides the pre-conversation ad slot picked by the fragment's style, then asks the view
 * model's ads provider to load a banner into it. When invoked with an ad unit id, it picks the top
 * or bottom binding from the style type. It hides that slot when the id is null or empty.
 * Otherwise it shows the slot and calls loadAd with the fragment's context, its ad params, the
 * slot's label view and the current ad settings.
 */
package unnamed

import androidx.core.view.isVisible

class AdSlotBinder(
    private val bindings: PreConversationAdsBinding,
    private val fragment: ConversationAdsFragment,
) : (String?) -> Unit {

    override fun invoke(adUnitId: String?) {
        val args = fragment.args
        val adPosition = args.options
            .preConversationStyle
            .type()
        // Compact has no slot, so both lookups give null and the call does nothing, leaving every
        // slot's visibility as it was.
        val ad = when (adPosition) {
            PreConversationStyleType.Compact -> null
            PreConversationStyleType.Bottom -> bindings.bottomAd
            PreConversationStyleType.Top -> bindings.topAd
        }
        val bannerAd = when (adPosition) {
            PreConversationStyleType.Compact -> null
            PreConversationStyleType.Bottom -> bindings.bottomAd.adLabel
            PreConversationStyleType.Top -> bindings.topAd.adLabel
        }
        if (ad != null && bannerAd != null) {
            if (adUnitId.isNullOrEmpty()) {
                ad.root.isVisible = false
            } else {
                // The slot is made visible before loadAd is called.
                ad.root.isVisible = true
                fragment.viewModel
                    .adsProvider
                    .loadAd(
                        fragment.requireContext(),
                        fragment.adParams,
                        bannerAd,
                        adUnitId,
                        adPosition == PreConversationStyleType.Compact,
                        fragment.viewModel
                            .adsState
                            .settings
                            .current()
                    )
            }
        }
    }
}
