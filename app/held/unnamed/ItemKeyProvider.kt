/*
 * Builds a LazyListContent on demand. Each call reads the current item content and key mapper from
 * their states and asks the count provider, so every result reflects the latest values instead of
 * values captured at construction.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

class ItemKeyProvider(
    itemsState: MutableStateValue<ComposableFunction4<ItemScope, Int, Composer, Int, Unit>>,
    keyMapperState: MutableStateValue<Function1<Int, Any>>,
    countProvider: Function0<Int>,
) : ArityLambda(0), Function0<LazyListContent> {
    val itemsState: State<ComposableFunction4<ItemScope, Int, Composer, Int, Unit>> = itemsState
    val keyMapperState: State<Function1<Int, Any>> = keyMapperState
    val countProvider: Function0<Int> = countProvider

    override fun invoke(): LazyListContent {
        return LazyListContent(
            itemsState.value,
            keyMapperState.value,
            countProvider()
        )
    }
}
