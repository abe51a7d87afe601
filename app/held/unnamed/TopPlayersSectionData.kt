/*
 * Pairs a top-players section type with its player rows.
 */
package unnamed

internal data class TopPlayersSectionData(
    val sectionType: TopPlayersSectionType,
    val playerRows: f3c<TopPlayerRow>
)
