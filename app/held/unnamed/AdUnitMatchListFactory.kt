/*
 * Builds a settings reader for the fixed key ad_unit_match_list_repeating_mpu, picking the thunk
 * class from the Boolean, Long, Integer, Double or String type that source reports, then passes it
 * to Preconditions4.ensure before returning it.
 */
package unnamed

class AdUnitMatchListFactory(
    val source: StringValueResolver4,
    val store: SettingsStore
) : Function0<Any?> {
    val adUnitKey = "ad_unit_match_list_repeating_mpu"
    override fun invoke(): Any? {
        val reader: Any?
        val type = source.typeName
        reader = if (ClassUtils.isType(java.lang.Boolean.TYPE, type)) {
            LookupThunk(store, adUnitKey)
        } else if (ClassUtils.isType(java.lang.Long.TYPE, type)) {
            LongLookupThunk(store, adUnitKey)
        } else if (ClassUtils.isType(java.lang.Integer.TYPE, type)) {
            IntLookupThunk(store, adUnitKey)
        } else if (ClassUtils.isType(java.lang.Double.TYPE, type)) {
            LookupThunk3(store, adUnitKey)
        } else if (ClassUtils.isType(java.lang.String::class.java, type)) {
            StringLookup(store, adUnitKey)
        } else {
            // Any other type gives null, which still reaches Preconditions4.ensure with index 0.
            null
        }
        Preconditions4.ensure(0, reader)
        return reader
    }
}
