/*
 * Contract for objects that receive create, resume and destroy lifecycle calls.
 */
package unnamed

interface LifecycleAware {
    fun onCreate()
    fun onDestroy()
    fun onResume()
}
