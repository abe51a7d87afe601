/*
 * Returns rep.getBoolean(key) on every call and passes a null result through.
 */
package unnamed

internal class RepositoryStringGetter(
    private val rep: SettingsStore,
    private val key: String
) : () -> Boolean? {

    override fun invoke(): Boolean? {
        return rep.getBoolean(key)
    }
}
