/*
 * Pairs a pager host and a view factory with a Compose visibility flag that starts false.
 */
package unnamed

internal class VisibilityHolder(
    val host: PagerController<*>,
    val config: ViewFactory
) {
    val visibleState: MutableState<Boolean> = StateFactory3.mutableStateOf(false, StructuralEquality)
}
