/*
 * Holds one deduplicated list per thread uuid in first-seen order; a later store replaces it, and
 * an unknown uuid loads as null.
 */
package unnamed

import java.util.LinkedHashMap

class InMemoryListCache : ListCache {

    val entries = LinkedHashMap<String, Set<Data>>()

    override fun store(r: DisqusThreadIdentifier, list: List<Data>) {
        entries[r.uuid] = list.toSet()
    }

    override fun load(r: DisqusThreadIdentifier): List<Data>? {
        return entries[r.uuid]?.toList()
    }
}
