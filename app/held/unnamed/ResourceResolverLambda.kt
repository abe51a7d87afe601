/*
 * Each time it is invoked, reads the boolean stored under key from the SettingsStore.
 */
package unnamed

class ResourceResolverLambda(val resolver: SettingsStore, val key: String) : Function0<Boolean> {
    override operator fun invoke(): Boolean = resolver.getBoolean(key)
}
