/*
 * Reacts to scroll changes in the host's view tree by attaching the ad view and reporting
 * visibility whenever the ad container is on screen.
 */
package unnamed

import android.view.ViewTreeObserver
import android.widget.FrameLayout

class PublisherAdScrollListener(private val host: AdsFragment): ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        if (host.mBinding == null) return
        val parent: FrameLayout = host.binding.adContainer.landazoCorePublisherAdView

        // getGlobalVisibleRect fills host.visibleRect and returns true while any part is on
        // screen, so both calls repeat on every scroll event in that state.
        if (parent.getGlobalVisibleRect(host.visibleRect)) {
            host.attachAdView(parent)
            host.viewModel.adsProvider.onAdsVisible(ConversationEvent.OnAdsVisible)
        }
    }
}
