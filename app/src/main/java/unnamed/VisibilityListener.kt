package unnamed

/**
 * What VisibilityTrackingConstraintLayout tells about its own visibility: [onFirstShown] the first time it shows,
 * [onHidden] when it goes out of sight, [onShownAgain] when it shows again.
 */
interface VisibilityListener {
    fun onFirstShown()
    fun onHidden()
    fun onShownAgain()
}
