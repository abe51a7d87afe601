/*
 * A single suspending action, run by calling execute from a coroutine.
 */
package unnamed

interface SuspendAction {
    suspend fun execute()
}
