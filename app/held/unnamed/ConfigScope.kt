/*
 * Acts as a Boolean property delegate. It asks a once-built override supplier before a chained
 * provider and falls back to defaultValue on null.
 */
package unnamed

import kotlin.reflect.KProperty

class ConfigScope(
    val settingsStore: KeyValueStore,
    val defaultValue: Boolean,
    val dependencies: JsonConfig,
    val errorReporter: ErrorReporter?,
) : ConfigProvider {
    val typeName = Boolean::class.simpleName
    val lazyOverride = lazy(
        FlagPreferenceProvider(this, settingsStore)
    )
    val fallbackChain = ChainedProvider(
        arrayOf(ContactInfoPageFlag(settingsStore)),
        ContactInfoFlagParser(this)
    )

    // An override supplier wins when present; otherwise the fallback chain answers. Null yields the default.
    override operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        // A present supplier that returns null still yields defaultValue without consulting the
        // chain, since only the supplier's presence selects the branch.
        return (if (lazyOverride.value != null) lazyOverride.value?.invoke() else fallbackChain.chain.getValue(thisRef, property)) ?: defaultValue
    }
}
