/*
 * Each flag is a distinct power of two, so flags can be combined into one bit mask.
 */
package unnamed

enum class CacheDirective(val flag: Int) {
    NO_CACHE(1),

    NO_STORE(2),

    OFFLINE(4),
}
