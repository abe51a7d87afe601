/*
 * Sealed contract to await the next Idle or Ready command and to query whether it is active.
 */
package unnamed

sealed interface SignalSource {

    suspend fun awaitCommand(): SignalSource.Command
    fun isActive(): Boolean

    sealed class Command {
        object Idle : SignalSource.Command()
        object Ready : SignalSource.Command()
    }

}
