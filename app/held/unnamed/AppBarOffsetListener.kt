package unnamed

import com.google.android.material.appbar.AppBarLayout

import landaZo.core.presentation.flow.profile.ProfileActivity

class AppBarOffsetListener(val activity: ProfileActivity) : AppBarLayout.f {

    override fun a(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val rrc: ProfileScreenViewModel = activity.F()
        // Fully collapsed when the offset cancels the range, e.g. range 300 with offset -300.
        if (appBarLayout.totalScrollRange + verticalOffset == 0) {
            // The flag makes each event pair fire once per transition, not on every offset change.
            if (!rrc.isAppBarFullyExpand) {
                rrc.collapsedEvent.setValue(Unit)
                rrc.collapsedStateEvent.setValue(Unit)
            }
            rrc.isAppBarFullyExpand = true
        } else if (rrc.isAppBarFullyExpand) {
            rrc.expandedEvent.setValue(Unit)
            rrc.expandedStateEvent.setValue(Unit)
            rrc.isAppBarFullyExpand = false
        }
    }
}
