/*
 * Builds, on each call, a config value reader for one fixed key, choosing its kind from the type
 * the helper reports.
 */
package unnamed

internal class TypedValueProvider(
    @JvmField val helper: StringIconLoader,
    @JvmField val config: ConfigValues,
) : Function0<Any?> {

    /**
     * Every reader this provider builds reads this key.
     */
    @JvmField
    val key: String = "ad_unit_match_list_inline_banner"

    override fun invoke(): Any? {
        val type = this.helper.typeName
        // Checks run in the order boolean, long, int, double, String, and the first match picks
        // the reader; for example, int's primitive class gives an IntConfigValue.
        val value = when {
            ClassUtils.isType(Boolean::class.javaPrimitiveType!!, type) -> {
                BooleanConfigValue(this.config, this.key)
            }
            ClassUtils.isType(Long::class.javaPrimitiveType!!, type) -> {
                LongConfigValue(this.config, this.key)
            }
            ClassUtils.isType(Int::class.javaPrimitiveType!!, type) -> {
                IntConfigValue(this.config, this.key)
            }
            ClassUtils.isType(Double::class.javaPrimitiveType!!, type) -> {
                DoubleConfigValue(this.config, this.key)
            }
            ClassUtils.isType(String::class.java, type) -> {
                StringConfigValue(this.config, this.key)
            }
            else -> null
        }
        return value
    }
}
