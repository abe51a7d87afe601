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
 * Back in NavigationActivity when no screen handles it: closes the activity.
 */
class ActivityBackCallback(private val activity: FragmentActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
