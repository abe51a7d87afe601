/*
 * Builds a settings value provider for the fixed key ad_unit_betting_top_mpu, choosing the
 * provider kind from the type name in valueType. Boolean, Long, Int, Double and String each get
 * their own provider, and any other type name yields null.
 */
package unnamed

class BettingTopMpuFactory(
    private val valueType: StringOrEmptyChooser,
    private val store: SettingsStore
) : () -> Any? {
    private val adUnitName: String = "ad_unit_betting_top_mpu"
    override fun invoke(): Any? {
        return valueType.typeName.let { typeName ->
            when {
                // Checks run top to bottom, and the first matching type decides the result.
                Boolean::class.java.matches(typeName) ->
                    BooleanValueProvider(store, adUnitName)
                Long::class.java.matches(typeName) ->
                    ConfigLookup2(store, adUnitName)
                Int::class.java.matches(typeName) ->
                    IntValueProvider(store, adUnitName)
                Double::class.java.matches(typeName) ->
                    ValueGetter(store, adUnitName)
                String::class.java.matches(typeName) ->
                    NonBlankStringProvider17(store, adUnitName)
                else -> null
            }
        }
    }
}
