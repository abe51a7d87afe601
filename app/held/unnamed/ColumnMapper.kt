/*
 * Maps one input to a result in one of two ways, chosen by kind. A kind of 0 adds a
 * summary-standings block to a Renderable, and any other value builds a row from a ResultCursor.
 * arg1, arg2 and the input are cast to the types the chosen branch expects, so a mismatch throws
 * ClassCastException.
 */
package unnamed

class ColumnMapper(
    private val kind: Int,
    private val arg1: Any,
    private val arg2: Any
) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (kind) {
        0 -> {
            val feedItem = arg1 as FeedItem
            val contentRenderer = arg2 as ContentRenderer
            val renderable = t as Renderable
            val summaryStandings = feedItem as FeedItem.SummaryStandings

            val screenStrategy =
                contentRenderer.get(feedItem) as ScreenParams

            renderable.addStandingsList(
                type = a3f.Competition,
                sportId = summaryStandings.competition,
                screenStrategyKey = screenStrategy,
                standingsList = summaryStandings.data
            )
        }
        else -> {
            val rowFactory = arg1 as RowFactory
            val adapters = arg2 as RowAdapters
            val cursor = t as ResultCursor

            // Columns 2 and 8 may be null; every other column must be non-null, or its !! throws.
            rowFactory.create(
                cursor.getString(0)!!,
                adapters.intAdapter.decode(cursor.getLong(1)!!),
                cursor.getString(2),
                cursor.getString(3)!!,
                cursor.getLong(4)!!,
                cursor.getString(5)!!,
                cursor.getBoolean(6)!!,
                cursor.getBoolean(7)!!,
                cursor.getBoolean(8)
            )
        }
    }
}
