/*
 * Reads the string stored under the top_players key on each invocation, returning null whenever
 * the store does.
 */
package unnamed

internal class TopPlayersProvider(
    private val store: SettingsStore,
) : () -> String? {

    private val key = "top_players"

    override fun invoke(): String? {
        return store.getString(key)
    }
}
