package unnamed

/**
 * Filters and searches feed items.
 */
public interface FeedFilter {
    /** Returns the filtered items. */
    public fun filter(items: ArrayList<*>, headers: c91): ArrayList<*>

    /** Looks up the record for a given query term, or null if there is none. */
    public fun search(query: String, headers: c91): ReadOnlyRecord?
}
