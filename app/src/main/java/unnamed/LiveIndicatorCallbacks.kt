package unnamed

/** LiveIndicatorLayout's listener (tap, drag, dismissal), named LifecycleCallbacks2 there. */
interface LifecycleCallbacks2 {
    fun onStart()
    fun onResume()
    fun onDragStarted()
    fun onStop()
}
