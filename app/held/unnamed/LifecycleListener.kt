/*
 * Receives attach and detach notifications, each carrying a FragmentResultConsumer.
 */
package unnamed

interface LifecycleListener {

    fun onAttach(ref: FragmentResultConsumer)

    fun onDetach(ref: FragmentResultConsumer)

}
