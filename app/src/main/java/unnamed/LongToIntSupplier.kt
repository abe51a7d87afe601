/*
 * Reads the stored long under key, narrowed to Int, or null.
 */
package unnamed

internal class LongToIntSupplier(
    private val source: KeyValueStore,
    private val key: String
) : Function0<Int?> {
    override fun invoke(): Int? = source.getLong(key)?.toInt()
}
