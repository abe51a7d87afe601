/*
 * Collects navigation events from a fragment's view model and applies each one to the fragment's
 * navigation handler. NavigateTo hands its direction to the handler. NavigateBack either pops to a
 * named destination or works down a chain of fallbacks, which ends at finishing the activity or a
 * system back press. collect suspends for as long as the event flow keeps running.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import landaZo.core.presentation.navigation.NavigationActivity
import landaZo.core.presentation.navigation.NavigationFragment
import landaZo.core.sample.ui.base.NavigationEvent

class NavigationEventsCollector(private val fragment: NavigationFragment) {
    suspend fun collect() {
        fragment.viewModel.value.navigationEvents.collect(NavigationEventCollector(fragment))
    }

    class NavigationEventCollector(private val fragment: NavigationFragment) : FlowCollector<NavigationEvent> {
        override suspend fun emit(value: NavigationEvent) {
            fragment.sharedState.let { navigationHandler ->
                when (value) {
                    is NavigationEvent.NavigateTo -> {
                        navigationHandler.handleEvent(value.direction)
                    }

                    is NavigationEvent.NavigateBack -> {
                        val destination = value.destination
                        if (destination != null) {
                            // Flag 0 pops the entries above the named one and keeps that entry
                            // itself; with no fragment manager, nothing happens.
                            navigationHandler.fragmentManager?.popBackStack(destination.name, 0)
                        } else {
                            // A pop needs more than one entry, so the last fragment is never
                            // popped here; a missing manager counts as zero entries.
                            if ((navigationHandler.fragmentManager?.backStackEntryCount ?: 0) > 1) {
                                navigationHandler.fragmentManager?.popBackStackImmediate()
                            } else {
                                val navigationActivity = navigationHandler.context
                                // With one entry left, a NavigationActivity is finished; otherwise
                                // the parent manager is popped if it has entries, and only after
                                // that is the system back press used.
                                if (navigationActivity is NavigationActivity) {
                                    navigationActivity.finish()
                                } else if ((navigationHandler.parentFragmentManager?.backStackEntryCount ?: 0) > 0) {
                                    navigationHandler.parentFragmentManager?.popBackStackImmediate()
                                } else {
                                    navigationHandler.context?.onBackPressed()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
