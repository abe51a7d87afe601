/*
 * Turns a per-item selector into an index-based one over items.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

fun <T> indexedSelector(items: ImmutableList<T>, selector: (T) -> Any?): (Int) -> Any? =
    { index -> selector(items[index]) }
