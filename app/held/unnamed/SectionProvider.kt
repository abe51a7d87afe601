package unnamed

/**
 * A named section with its list of country items.
 */
interface SectionProvider {
    val name: String
    val items: List<CountryItem>
}
