/*
 * On each global layout pass, once the owner's binding exists and its ad view has a visible
 * on-screen rectangle, written into the owner's shared visibleRect, tells the owner the ad view is
 * visible and dispatches ConversationEvent.OnAdsVisible.
 */
package unnamed

import android.view.ViewTreeObserver

class AdLayoutListener(@JvmField val owner: AdsFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (owner.mBinding == null) return
        with(owner.binding.adContainer.landazoCorePublisherAdView) {
            if (getGlobalVisibleRect(owner.visibleRect)) {
                owner.onAdViewVisible(this)
                owner.viewModel.events().dispatch(ConversationEvent.OnAdsVisible)
            }
        }
    }
}
