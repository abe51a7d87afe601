/*
 * Supplies a stored long setting as an Int, or null when unset.
 */
package unnamed

class LongToIntProvider (
        private val cache: SettingsStore,
        private val key: String,
) : () -> Int? {

    /**
     * toInt keeps only the low 32 bits, so out-of-range values wrap.
     */
    override fun invoke(): Int? = cache.getLong(key)?.toInt()
}
