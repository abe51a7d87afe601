/*
 * Each call wraps the current value of stateHolder in a new KeyedItemList.
 */
package unnamed

internal class StateProviderLambda(
    private val stateHolder: ValueProvider5<(Renderable) -> Unit>,
) : () -> KeyedItemList {
    override fun invoke(): KeyedItemList =
        KeyedItemList(stateHolder.value)
}
