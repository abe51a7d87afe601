/*
 * Turns app bar offset changes into one-shot animation events on the profile view model.
 */
package unnamed

import com.google.android.material.appbar.AppBarLayout

import landaZo.core.presentation.flow.profile.ProfileActivity

class AppBarOffsetListener(val activity: ProfileActivity) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val rrc: ProfileViewModel = activity.viewModel
        // The sum is zero only at offset -totalScrollRange, e.g. range 300 with offset -300; the
        // flag makes each event pair fire once per crossing, not on every offset change.
        if (appBarLayout.totalScrollRange + verticalOffset == 0) {
            if (!rrc.isAppBarFullyExpand) {
                rrc.onAnimateFadeIn.setValue(Unit)
                rrc.onAnimateHide.setValue(Unit)
            }
            rrc.isAppBarFullyExpand = true
        } else if (rrc.isAppBarFullyExpand) {
            rrc.onAnimateFadeOut.setValue(Unit)
            rrc.onAnimateReveal.setValue(Unit)
            rrc.isAppBarFullyExpand = false
        }
    }
}
