package unnamed

/**
 * Dispatcher that exposes a state and can be started and stopped.
 */
abstract class Dispatcher {

    /**
     * Current state of the dispatcher, readable whether it is started or stopped.
     */
    abstract val state: DispatcherState

    /**
     * Starts the dispatcher.
     */
    abstract fun start()

    /**
     * Stops the dispatcher.
     */
    abstract fun stop()
}
