/*
 * Matches fragments to back stack entries by comparing each entry's f with the fragment tag. b
 * acts only on pops and hands the last matching backStackFlow entry to prepareForTransition. a
 * also searches transitionsInProgressFlow and takes the fragment's pending pair out of
 * fragmentNavigator.g. It rejects unknown fragments and passes a matching entry to
 * androidx.navigation.fragment.b.l, popping it when entryToPop holds.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.Fragment

internal class FragmentBackStackListener(
    navigatorState: androidx.navigation.d.a,
    private val fragmentNavigator: androidx.navigation.fragment.b,
) : androidx.fragment.app.n.m {
    private val navigationState: BackStackController = navigatorState

    override fun b(fragment: Fragment, isPop: Boolean) {
        if (!isPop) {
            return
        }
        val popping = navigationState
            .backStackFlow
            .flow
            .value
            .findLast { it.f == fragment.tag }
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            // Values are only formatted when verbose logging is enabled.
            fragment.toString()
            popping.toString()
        }
        if (popping != null) {
            navigationState.prepareForTransition(popping)
        }
    }

    override fun a(fragment: Fragment, isPop: Boolean) {
        // In-progress entries come first, so findLast picks a back stack match over an
        // in-transition one when both exist.
        val prevEntry = navigationState.backStackFlow.flow.value.let { backStack ->
            val inProgress: Iterable<androidx.navigation.b> = navigationState.transitionsInProgressFlow.flow.value
            (inProgress + backStack).findLast { it.f == fragment.tag }
        }
        // Evaluated before the pending pair is removed below, so a fragment that still has a pair
        // in g never counts as entryToPop.
        val entryToPop = isPop && fragmentNavigator.g.isEmpty() && fragment.isRemoving
        // Only the first pair whose first equals the tag is removed; any later duplicates stay in
        // g.
        val pendingEntry = fragmentNavigator.g.run {
            val entry = find { it.first == fragment.tag }
            entry?.let { remove(it) }
            entry
        }
        if (!entryToPop && Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            fragment.toString()
            prevEntry.toString()
        }
        val receivedOnBackStackChange = pendingEntry != null && pendingEntry.second
        // A pop never throws here; a non-pop throws only when there is no matching entry and no
        // pending pair whose second is true.
        if (!isPop && !receivedOnBackStackChange && prevEntry == null) {
            throw IllegalArgumentException(
                "The fragment $fragment is unknown to the FragmentNavigator. Please use the " +
                    "navigate() function to add fragments to the FragmentNavigator managed " +
                    "FragmentManager.",
            )
        }
        if (prevEntry != null) {
            androidx.navigation.fragment.b.l(fragment, prevEntry, navigationState)
            if (entryToPop) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    fragment.toString()
                    prevEntry.toString()
                }
                navigationState.popWithTransition(prevEntry, false)
            }
        }
    }

    override fun c() = Unit
}
