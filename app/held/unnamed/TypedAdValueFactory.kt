/*
 * Chooses a typed preference reader for the trending MPU ad unit key from source.typeName,
 * returning the reader itself rather than a value read through it.
 */
package unnamed

public class TypedAdValueFactory(
  public val source: StringSettingResolverOctonary,
  public val preferences: SettingsStore
) : () -> Any? {
  public val adUnitKey:String = "ad_unit_trending_repeating_mpu"

  override fun invoke(): Any? {
    // Checks run in the order Boolean, Long, Int, Double, String; the first match wins, and an
    // unmatched type yields null.
    val adUnitValue = when {
      isType(Boolean::class.java, source.typeName) -> {
        BooleanFieldLookup(preferences, adUnitKey)
      }
      isType(Long::class.java, source.typeName) -> {
        KeyLookupAction(preferences, adUnitKey)
      }
      isType(Int::class.java, source.typeName) -> {
        FieldIntProvider(preferences, adUnitKey)
      }
      isType(Double::class.java, source.typeName) -> {
        DoubleFieldProvider(preferences, adUnitKey)
      }
      isType(String::class.java, source.typeName) -> {
        StringFieldProvider(preferences, adUnitKey)
      }
      else -> null
    }
    return adUnitValue as (() -> Any?)?
  }
}
