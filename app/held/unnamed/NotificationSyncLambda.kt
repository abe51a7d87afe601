/*
 * Implements a one-argument function whose behaviour is picked by kind at construction. Kind 0
 * treats context as a page item and payload as its content-state holder, then adds a standings
 * list to the Renderable passed in. Any other kind treats context as notification queries and
 * payload as a favourite UUID, and writes that UUID through the queries' driver. Each cast throws
 * ClassCastException if the constructor values do not fit the kind. Both branches return Unit.
 */
package unnamed

import java.util.NoSuchElementException

class NotificationSyncLambda(
    val kind: Int,
    val context: Any?,
    val payload: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(txOrCursor: Any?): Any? =
        when (kind) {
            // Kind 0 shows a summary standings item; every other kind stores a team notification favourite.
            0 -> {
                val item = context as PageItem
                val itemsState = payload as ContentStateHolder2
                val view = txOrCursor as Renderable
                val summary = item as PageItem.SummaryStandings

                val data = summary.data
                val standingsList = ImmutableItemLists.of(arrayOf(summary.competition))

                // Searches the content state's map for the entry whose key equals this item and
                // keeps its value only if it is a ScreenParams; a matching entry with any other
                // value type counts as no match.
                val itemsMap = (itemsState.contentState.value as SerializableMap).entries
                val clickedData = itemsMap.asSequence()
                    .mapNotNull { entry ->
                        (entry.key as PageItem).let { key ->
                            if (key == item) entry.value as? ScreenParams else null
                        }
                    }
                    .firstOrNull()

                // With no matching ScreenParams, the call fails with NoSuchElementException
                // instead of adding a list that has no click target.
                val clickable = clickedData
                    ?: throw NoSuchElementException("No element of the map was transformed to a non-null value.")

                addStandingsList(
                    view,
                    data,
                    standingsList,
                    clickable,
                    ScreenType.Match,
                    null,
                    48,
                )
                Unit
            }

            else -> {
                val queries = context as NotificationEntitiesQueries
                val favoriteUuid = payload as String
                // INSERT OR REPLACE means a conflict on a unique key replaces the existing row
                // instead of failing. The 1 matches the single placeholder, which the binder fills
                // with the UUID.
                queries.driver.execute(
                    84958516,
                    "INSERT OR REPLACE INTO TeamNotificationEntity(favoriteUuid)\nVALUES (?)",
                    1,
                    BinderLambda(favoriteUuid, 2),
                )
                Unit
            }
        }
}
