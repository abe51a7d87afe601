/*
 * Match filter that rejects every input by always returning false.
 */
package unnamed

class NoOpFilter : MatchFilter {
    override fun matches(dateTime: DateTime?, target: FilterTarget, info: CommercialInfo): Boolean {
        return false
    }
}
