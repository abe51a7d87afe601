/*
 * Predicate contract deciding whether a given MediaType2 item matches the filter.
 */
package unnamed

interface ItemFilter {

    fun matches(item: MediaType2): Boolean
}
