/*
 * Chooses a settings-backed value reader for an ad parameter from its declared type name.
 */
package unnamed

public class ParamValueFactory(val param: AdsParam, val store: SettingsStore) :
    () -> Any? {

    val adUnitKey = "ad_unit_article_detail_middle_content_bfa"

    override fun invoke(): Any? {
        val typeName = param.typeName
        // Types are checked in the order boolean, long, int, double, String; all readers use the
        // same adUnitKey, and an unmatched type yields null.
        val paramItem: Any? = when {
            TypeNames.matches(java.lang.Boolean.TYPE, typeName) -> BooleanParamValue(store, adUnitKey)
            TypeNames.matches(java.lang.Long.TYPE, typeName) -> LongParamValue(store, adUnitKey)
            TypeNames.matches(java.lang.Integer.TYPE, typeName) -> IntParamValue(store, adUnitKey)
            TypeNames.matches(java.lang.Double.TYPE, typeName) -> DoubleParamValue(store, adUnitKey)
            TypeNames.matches(String::class.java, typeName) -> StringParamValue(store, adUnitKey)
            else -> null
        }

        @Suppress("UNCHECKED_CAST")
        return paramItem as (() -> Any?)?
    }
}
