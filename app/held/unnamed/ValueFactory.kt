/*
 * Picks a settings lookup for one fixed ad-unit key based on the spec's type name: boolean, long,
 * int, double or string. Any other type yields null.
 */
package unnamed

internal class ValueFactory(
    private val spec: StringTitleLoader,
    private val owner: SettingsStore
) : Function0<Any?> {

    private val adUnitId = "ad_unit_article_detail_bottom_banner"

    override fun invoke(): Any? {
        // Branches are tried in order, and the first type that matches spec.typeName decides which
        // lookup is built.
        val factory = when {
            ClassUtils.isType(Boolean::class.javaPrimitiveType!!, spec.typeName) -> {
                StringLookup3(owner, adUnitId)
            }
            ClassUtils.isType(Long::class.javaPrimitiveType!!, spec.typeName) -> {
                StringKeyLookup3(owner, adUnitId)
            }
            ClassUtils.isType(Integer::class.javaPrimitiveType!!, spec.typeName) -> {
                IntFromLongLookup(owner, adUnitId)
            }
            ClassUtils.isType(Double::class.javaPrimitiveType!!, spec.typeName) -> {
                StoredValueReader(owner, adUnitId)
            }
            // String has no primitive form, so its Class object is compared directly.
            ClassUtils.isType(String::class.java, spec.typeName) -> {
                NonBlankStringLookup15(owner, adUnitId)
            }
            else -> null
        }
        return factory
    }
}
