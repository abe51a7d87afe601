package unnamed

import androidx.compose.runtime.Composable

/**
 * Represents an item of a lazy list interval.
 */
internal class LazyItemHolder(
    /**
     * Optional key of the item at the given index.
     */
    override val key: ((Int) -> Any)?,
    /**
     * The content displayed by a single item.
     */
    val content: @Composable LazyItemScope.(index: Int) -> Unit
) : LazyItemProvider2.IntervalContent
