/*
 * Fixed, ordered list of three section slug strings.
 */
package unnamed

internal object SectionSlugs {
    val slugs = listOf("ergebnisse", "spielplan", "live-ergebnisse")
}
