/*
 * Holds a node and a session block so that launch can later start a text input session with them.
 */
package unnamed

internal class LaunchTextInputSessionCoroutine(
    private val node: TextInputModifierNode,
    val block: suspend TextInputSession.() -> Unit
) {
    suspend fun launch() {
        node.startTextInputSession(block)
    }
}
