/*
 * Supplies a reader for the stored flag named in flagName, picking the reader by matching config's
 * type name with TypeChecks against Boolean, Long, Int, Double and String in that order. Each call
 * to invoke builds a new reader over the same store, and an unmatched type yields null.
 */
package unnamed

class FeatureFlagProvider(
   private val config: BooleanValueResolver5,
   private val store: SettingsStore
) : () -> Any? {

    private val flagName: String = "feature_flag_apps_flyer"

    override fun invoke(): Any? {
        val type = config.typeName
        val value = when {
            TypeChecks.isType(Boolean::class.java, type) ->
                BooleanFlagReader(store, flagName)
            TypeChecks.isType(Long::class.java, type) ->
                LongFlagReader(store, flagName)
            TypeChecks.isType(Int::class.java, type) ->
                IntFlagReader(store, flagName)
            TypeChecks.isType(Double::class.java, type) ->
                DoubleFlagReader(store, flagName)
            TypeChecks.isType(String::class.java, type) ->
                StringFlagReader(store, flagName)
            else -> null
        }
        return value as (() -> Any?)?
    }

}
