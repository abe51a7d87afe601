/*
 * Picks a typed value provider for one fixed ad unit key, based on the type name read from source.
 * Returns null when no type matches.
 */
package unnamed

class ValueByTypeProvider(
  private val source: StringOrEmptyReader,
  private val factory: SettingsStore
) : () -> Any? {

  private val adUnitId = "ad_unit_article_detail_first_content_ad"

  override fun invoke(): Any? {
    val prefKeyName = source.typeName

    // Checks run in order and the first match wins; for example, a Long type name yields a
    // StringLookupInvoker.
    return when {
      ClassUtils.matchesType(Boolean::class.java, prefKeyName) -> BooleanValueProvider(factory, adUnitId)
      ClassUtils.matchesType(Long::class.java, prefKeyName) -> StringLookupInvoker(factory, adUnitId)
      ClassUtils.matchesType(Int::class.java, prefKeyName) -> IntValueProvider(factory, adUnitId)
      ClassUtils.matchesType(Double::class.java, prefKeyName) -> DoubleValueProvider(factory, adUnitId)
      ClassUtils.matchesType(String::class.java, prefKeyName) -> NonBlankStringProvider10(factory, adUnitId)
      else -> null
    } as (() -> Any?)?
  }
}
