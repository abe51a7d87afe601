/*
 * Reads the boolean stored under key each time it is invoked.
 */
package unnamed

class ProviderValueLambda(val provider: SettingsStore,
                          val key: String) :
        () -> Any? {
    override fun invoke(): Any? = provider.getBoolean(key)
}
