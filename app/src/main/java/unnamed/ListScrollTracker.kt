package unnamed

/** Where the betting list was last scrolled to (BettingComposeFragment's TrackListScroll keeps it across the tab's visits). */
class ListScrollTracker {
    var firstVisibleItemIndex: Int = 0
    var firstVisibleItemScrollOffset: Int = 0
}
