/*
 * Picks a store getter for the fixed key ad_unit_team_page_interstitial by matching the config
 * value's type name, returning a getter object rather than a value, or null when no type matches.
 */
package unnamed

internal class TypedPreferenceProvider2(
    private val type: RemoteConfig.ValueType,
    private val store: SettingsStore
) : () -> Any? {
    private val adUnitId = "ad_unit_team_page_interstitial"

    override fun invoke(): Any? =
        when {
            // The checks run in order, and the first matching type name wins.
            typeNameMatches(Boolean::class.java, type.typeName) ->
                GetterByKey(store, adUnitId)

            typeNameMatches(Long::class.java, type.typeName) ->
                LongGetterByKey(store, adUnitId)

            typeNameMatches(Int::class.java, type.typeName) ->
                LongToIntLookup2(store, adUnitId)

            typeNameMatches(Double::class.java, type.typeName) ->
                DoubleGetterByKey(store, adUnitId)

            typeNameMatches(String::class.java, type.typeName) ->
                StringGetterByKey(store, adUnitId)

            else -> null
        }
}
