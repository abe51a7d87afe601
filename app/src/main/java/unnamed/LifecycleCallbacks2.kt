/*
 * Contract for receiving start, stop, pause and resume lifecycle notifications.
 */
package unnamed

interface LifecycleCallbacks {
    fun onStart()
    fun onStop()
    fun onPause()
    fun onResume()
}
