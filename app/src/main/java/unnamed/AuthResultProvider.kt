/*
 * Supplies an AuthResult through a suspending call, so callers must run in a coroutine.
 */
package unnamed

internal interface AuthResultProvider {
    suspend fun fetchAuthResult(): AuthResult
}
