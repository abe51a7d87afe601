/*
 * Picks a preference reader for one fixed ad unit key by testing the descriptor's type name
 * against Boolean, Long, Int, Double and String in that order. Each reader is built over the
 * settings store, and an unmatched type leaves the result null before Checks.ensure.
 */
package unnamed

class ProviderFunction(
    val descriptor: StringDescriptionLoader,
    val factory: SettingsStore
) : () -> Any? {
    /**
     * The same key goes to every reader, so only the reader class varies with the descriptor.
     */
    val adUnitId = "ad_unit_team_page_infinity_mpu"
    override fun invoke(): Any? {
        val typetype = descriptor.typeName
        var result: Any? = null

        if (ClassUtils.isType(Boolean::class.java, typetype)) {
            result = DeferredLookup(factory, adUnitId)
        } else if (ClassUtils.isType(Long::class.java, typetype)) {
            result =  DeferredLookup14(factory, adUnitId)
        } else if (ClassUtils.isType(Int::class.java, typetype)) {
            result = IntegerPreferenceReader(factory, adUnitId)
        } else if (ClassUtils.isType(Double::class.java, typetype)) {
            result = DoublePreferenceReader(factory, adUnitId)
        } else if (ClassUtils.isType(String::class.java, typetype)) {
            result = NonBlankStringProvider14(factory, adUnitId)
        }

        Checks.ensure(0, result)
        return result
    }
}
