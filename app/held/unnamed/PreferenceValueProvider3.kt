/*
 * Returns a lookup for the fixed bottom-banner key in the settings store, picking the kind of
 * lookup from the value type named by the descriptor.
 */
package unnamed

class PreferenceValueProvider3(
  private val descriptor: StringValueResolver7,
  private val dataStore: SettingsStore
) : () -> Any? {
  private val key = "ad_unit_match_list_bottom_banner"

  override fun invoke(): Any? {
    val typeName = descriptor.typeName
    // Picks the lookup matching the declared value type
    val type =
      when {
        // The checks run in order and the first match wins.
        typeMatches(Boolean::class.java, typeName) -> BooleanLookup(dataStore, key)
        typeMatches(Long::class.java, typeName) -> LookupTask2(dataStore, key)
        typeMatches(Int::class.java, typeName) -> StoredIntProvider(dataStore, key)
        typeMatches(Double::class.java, typeName) -> ValueLookupThunk(dataStore, key)
        typeMatches(String::class.java, typeName) -> OptionalStringLookup2(dataStore, key)
        else -> null
      }
    // A type name that matches no branch gives null. Otherwise the lookup object itself is
    // returned, not a value already read from the store.
    return type as (() -> Any?)?
  }
}
