package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Back in NavigationFragment: pops its screens' back stack; on the first screen it closes the activity.
 */
class FragmentBackCallback(private val fragment: Fragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val manager = fragment.childFragmentManager
        if (manager.backStackEntryCount > 1) manager.popBackStack() else fragment.requireActivity().finish()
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
