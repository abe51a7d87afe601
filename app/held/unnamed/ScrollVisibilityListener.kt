/*
 * On each scroll, reports to AdsViewModel whether the ad container is visible.
 */
package unnamed

import android.view.ViewTreeObserver

class ScrollVisibilityListener(val owner: AdsFragment) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        (owner.mBinding as FragmentAdsBinding?) ?: return
        val visible = (owner.binding as FragmentAdsBinding).adContainer.root.getGlobalVisibleRect(owner.drawingRect)
        // Dispatches only when visibility changes, not on every scroll tick.
        if (visible != (owner.viewModel as AdsViewModel).state().showMoreBtnVisible) {
            (owner.viewModel as AdsViewModel).actions()
                .dispatch(AdsEvent.OnShowMoreBtnVisibilityChanged(visible))
        }
    }
}
