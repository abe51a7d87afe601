/*
 * Builds the MyFeed navigation entry from the enabled session state with its transitions emptied.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

/** Returns [NavigationAction] for MyFeed Fragment */
internal fun myFeedNavItem() =
  NavigationAction(
    id = myFeedFragmentId,
    contentDescription = "MyFeed",
    state = enabledSessionState.copy(transitions = emptyTransitions()),
    null,
  )

/**
 * Resource id used by the entry.
 */
internal val myFeedFragmentId = R.id.myFeedFragment
