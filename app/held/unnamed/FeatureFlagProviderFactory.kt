/*
 * Builds a typed reader for one fixed settings key, choosing the reader class from the flag's
 * declared type name. Boolean, Long, Int, Double and String are tested in that order, the first
 * match wins, and any other type yields null.
 */
package unnamed

class FeatureFlagProviderFactory(val flagInfo: FlagTypeInfo, val store: SettingsStore) : Function0<Any?> {

    /**
     * The key is constant, so every reader built here reads the same stored entry.
     */
    val flagKey: String = "feature_flag_match_list_prefetch_enabled"

    override fun invoke(): Any? {
        val typeName = this.flagInfo.typeName
        val provider: Any? = when {
            Checks.isType(Boolean::class.java, typeName) -> BooleanFlagReader(this.store, this.flagKey)
            Checks.isType(Long::class.java, typeName) -> LongFlagReader(this.store, this.flagKey)
            Checks.isType(Int::class.java, typeName) -> IntFlagReader(this.store, this.flagKey)
            Checks.isType(Double::class.java, typeName) -> DoubleFlagReader(this.store, this.flagKey)
            Checks.isType(String::class.java, typeName) -> StringFlagReader(this.store, this.flagKey)
            else -> null
        }

        FunctionTypeChecks.checkArity(0, provider)
        return provider
    }
}
