/*
 * Picks a typed settings getter over the "survey_widget" store, according to which type check the
 * descriptor's configName passes.
 */
package unnamed

internal class SurveyValueProvider(
    private val descriptor: SurveyWidgetConfigSource,
    private val store: SettingsStore,
) : Function0<Any?> {
    private val storeName: String = "survey_widget"

    override operator fun invoke(): Any? {
        val configName = descriptor.configName
        // Checks run in the order Boolean, Long, Int, Double, String, and the first match wins; an
        // unmatched type yields null.
        return when {
            isTypeOf(Boolean::class.java, configName) -> BooleanStoreGetter(store, storeName)
            isTypeOf(Long::class.java, configName) -> KeyedStoreGetter(store, storeName)
            isTypeOf(Int::class.java, configName) -> LongToIntGetter(store, storeName)
            isTypeOf(Double::class.java, configName) -> LookupTask(store, storeName)
            isTypeOf(String::class.java, configName) -> NonBlankSettingGetter(store, storeName)
            else -> null
        } as Function0<Any?>?
    }
}
