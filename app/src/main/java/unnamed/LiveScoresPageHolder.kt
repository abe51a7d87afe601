/*
 * Holds the ObjectType descriptor named LiveScoresPage, built with three empty lists.
 */
package unnamed

object LiveScoresPageHolder {
    val LIVE_SCORES_PAGE = ObjectType(
        "LiveScoresPage",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
