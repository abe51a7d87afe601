/*
 * Offers a static helper that wraps an enum's entries array in an EnumEntriesList, and a supplier
 * whose get returns zznk.zzc().
 */
package unnamed

import com.google.android.gms.internal.measurement.zznk

public class EnumEntriesProvider : ValueSupplier<Any?> {
    public companion object {
        @JvmStatic
        public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntriesList<E> {
            return EnumEntriesList(entries)
        }
    }

    override fun get(): Any? {
        return zznk.zzc()
    }
}
