/*
 * When a fragment's view is created, this finds the back-stack entry whose id matches the
 * fragment's tag. If there is one, it wires the fragment to it: it observes the view lifecycle
 * owner, adds the navigator's shared fragment lifecycle observer, and ties view-model clearing to
 * the entry. Fragments with no matching entry are left alone.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

internal class FragmentViewLifecycleCallback(
    private val state: BackStackController,
    private val fragmentNavigator: FragmentNavigator
) : FragmentOnViewCreatedCallback {

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentViewCreated(fragmentManager: FragmentManager, fragment: Fragment) {
        val stateList = state.backStackFlow.stateFlow.value as List<NavBackStackEntry>
        // If several entries share the tag, the one nearest the end of the list is chosen.
        val entry = stateList.lastOrNull { it.id == fragment.tag }
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            fragment.toString()
            entry.toString()
            fragmentNavigator.pending.toString()
        }
        if (entry != null) {
            fragment.getViewLifecycleOwnerLiveData()
                .observe(fragment, Observer(NavFragmentObserver(fragmentNavigator, fragment, entry)))
            fragment.getLifecycle().addObserver(fragmentNavigator.fragmentObserver)
            FragmentNavigator.attachClearViewModel(fragment, entry, state)
        }
    }
}
