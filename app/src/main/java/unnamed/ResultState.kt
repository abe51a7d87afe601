/*
 * A closed set of four singleton states: idle, loading, empty and error.
 */
package unnamed

sealed class ResultState {
    object Idle : ResultState()

    object Loading : ResultState()

    object Empty : ResultState()

    object Error : ResultState()
}
