/*
 * Contract for objects exposing a PersistedState and a release step.
 */
package unnamed

internal interface StateHolder {
    fun getState(): PersistedState<*>
    fun release()
}
