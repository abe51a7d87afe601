/*
 * Abstract FeedFilter that returns string sets for one record or many under given cache headers.
 */
package unnamed

abstract class FieldNameCollector : FeedFilter {

    var delegate: FieldNameCollector? = null

    abstract fun collectNamesFor(records: Collection<ReadOnlyRecord>, headers: CacheHeaders): Set<String>
    abstract fun collectNames(body: ReadOnlyRecord, headers: CacheHeaders): Set<String>
}
