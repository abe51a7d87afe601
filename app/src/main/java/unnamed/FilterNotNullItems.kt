package unnamed

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/** The list without its null items. */
fun <T : Any> filterNotNullItems(items: List<T?>): PersistentList<T> = items.filterNotNull().toPersistentList()
