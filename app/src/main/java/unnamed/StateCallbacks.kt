/*
 * Callbacks for start, stop and destroy events, taking no arguments.
 */
package unnamed

interface StateCallbacks {

    fun onStart()

    fun onStop()

    fun onDestroy()
}
