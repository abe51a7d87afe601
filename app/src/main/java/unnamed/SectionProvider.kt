/*
 * Contract for a named section that supplies a list of country items.
 */
package unnamed

interface SectionProvider {
    fun name(): String
    fun items(): List<CountryItem>
}
