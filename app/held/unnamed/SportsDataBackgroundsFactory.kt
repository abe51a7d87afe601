/*
 * Chooses a store lookup for the fixed sports backgrounds key by matching the page-colors type
 * name against boolean, long, int, double and string in turn. The first match decides the lookup
 * class, and no match gives null, which is still checked and returned.
 */
package unnamed

class SportsDataBackgroundsFactory(
    private val source: PageColorsDelegate, private val store: KeyValueStore
) : Function0<Any?> {
    private val cacheKey = "sports_data_backgrounds"

    override fun invoke(): Any? {
        val typeName = source.sportsPageColorsName
        // The !! cannot fail here, because boolean, long, int and double all have primitive
        // classes.
        val thunk1 = if (TypeMatcher.matches(Boolean::class.javaPrimitiveType!!, typeName)) {
            val cacheKey = cacheKey
            val kvStore = store
            KeyedBooleanLookup(kvStore, cacheKey)
        } else {
            if (TypeMatcher.matches(Long::class.javaPrimitiveType!!, typeName)) {
                val cacheKey1 = cacheKey
                val kvStore1 = store
                KeyedLongLookup(kvStore1, cacheKey1)
            } else {
                if (TypeMatcher.matches(Int::class.javaPrimitiveType!!, typeName)) {
                    val cacheKey2 = cacheKey
                    val kvStore2 = store
                    KeyedIntLookup(kvStore2, cacheKey2)
                } else {
                    if (TypeMatcher.matches(Double::class.javaPrimitiveType!!, typeName)) {
                        val cacheKey3 = cacheKey
                        val kvStore3 = store
                        KeyedDoubleLookup(kvStore3, cacheKey3)
                    } else {
                        if (TypeMatcher.matches(String::class.java, typeName)) {
                            val cacheKey4 = cacheKey
                            val kvStore4 = store
                            // String types get a non-blank lookup rather than a plain keyed lookup
                            // like the other branches.
                            NonBlankStringLookup12(kvStore4, cacheKey4)
                        } else {
                            null
                        }
                    }
                }
            }
        }
        Checks.check(0, thunk1)
        return thunk1
    }
}
