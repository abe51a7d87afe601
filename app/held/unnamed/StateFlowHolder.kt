/*
 * An abstract base whose subclasses supply a ViewState emitter as state.
 */
package unnamed

abstract class StateFlowHolder {
    abstract val state: SuspendingEmitter<ViewState>
}
