package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Back in NavigationFragment: pops its screens' back stack; on the first screen the back goes on to
 * the host (NavigationActivity closes, an app hosting the flow handles it as its own back).
 */
class FragmentBackCallback(private val fragment: Fragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val manager = fragment.childFragmentManager
        if (manager.backStackEntryCount > 1) {
            manager.popBackStack()
        } else {
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
}

/**
 * Back in NavigationActivity when no screen handles it: closes the activity. Added in onCreate with the activity as
 * owner, it joins the dispatcher when the activity starts, after its flow's screens did, so it hears back first: it
 * hands back on to an enabled screen's callback (NavigationFragment's pops a thread), else closes the activity.
 */
class ActivityBackCallback(private val activity: FragmentActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        isEnabled = false
        activity.onBackPressedDispatcher.run { if (hasEnabledCallbacks()) onBackPressed() else activity.finish() }
        isEnabled = true
    }
}
