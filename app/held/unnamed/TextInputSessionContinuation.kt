/*
 * Hands off to launcher.launchBlock with a null symbol and owner, and never returns normally.
 */
package unnamed

class TextInputSessionContinuation(
    val launcher: CoroutineLauncher,
) {
    suspend fun textInputSession(): Nothing {
        launcher.launchBlock(symbol = null, owner = null)
    }
}
