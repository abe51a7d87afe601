package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The given items without the nulls. */
fun <T : Any> immutableListOfNotNull(vararg items: T?): ImmutableList<T> = items.filterNotNull().toImmutableList()
