/*
 * Reads the Long stored under key and returns it narrowed with toInt, or null when the store has
 * none.
 */
package unnamed

public class ContentLengthSupplier(public val source: KeyValueStore, public val key: String) : Function0<Int?> {

    public override fun invoke(): Int? {
        val long: Long? = source.getLong(key)
        return if (long == null) null else Integer.valueOf(long.toInt())
    }
}
