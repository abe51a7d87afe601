/*
 * Picks a store lookup for a fixed key according to the source's type name, trying boolean, long,
 * int, double and then string in that order.
 */
package unnamed

class ImageFallbackCompetitionUuidsFactory(
    private val source: ListDefaultProvider,
    private val store: KeyValueStore,
) : () -> Any? {
    private val cacheKey = "image_fallback_competition_uuids"

    override fun invoke(): Any? {
        val typeName = this.source.typeName
        // The first matching type wins; a name matching none leaves the result null, which is
        // still passed to Checks.check and returned.
        val o1: Any? = if (TypeMatcher.matches(Boolean::class.javaPrimitiveType, typeName)) {
            KeyLookupThunk2(this.store, this.cacheKey)
        } else if (TypeMatcher.matches(Long::class.javaPrimitiveType, typeName)) {
            KeyLookupThunkLong(this.store, this.cacheKey)
        } else if (TypeMatcher.matches(Int::class.javaPrimitiveType, typeName)) {
            ContentLengthSupplier(this.store, this.cacheKey)
        } else if (TypeMatcher.matches(Double::class.javaPrimitiveType, typeName)) {
            SettingProvider(this.store, this.cacheKey)
        } else if (TypeMatcher.matches(String::class.java, typeName)) {
            KeyLookupThunkString(this.store, this.cacheKey)
        } else {
            null
        }
        Checks.check(0, o1)
        return o1
    }
}
