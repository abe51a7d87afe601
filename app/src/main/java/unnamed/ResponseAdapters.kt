package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj

/** The query classes' name for apollo3's object adapters. */
object ResponseAdapters {
    /** Reads/writes [adapter]'s value as a JSON object (buffered when fragments need to rewind). */
    fun <T> nullableOf(adapter: Adapter<T>, buffered: Boolean): Adapter<T> = adapter.obj(buffered)
}
