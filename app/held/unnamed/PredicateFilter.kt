/*
 * Pairs each incoming action with a fixed predicate to produce a DrawerState2.
 */
package unnamed

internal class PredicateFilter(private val predicate: (DrawerAction) -> Boolean) :
    (DrawerAction) -> DrawerState2 {

    override fun invoke(actions: DrawerAction): DrawerState2 =
        DrawerState2(actions, predicate)
}
