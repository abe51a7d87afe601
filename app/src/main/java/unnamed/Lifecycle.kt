/*
 * Contract with two callbacks, one for create and one for destroy.
 */
package unnamed

interface Lifecycle {
    fun onCreate()
    fun onDestroy()
}
