/*
 * Appends one item mapped from the cursor per step until the step reports false, returning the
 * same list it was given.
 */
package unnamed

public suspend fun <T : Any> awaitAsListSuspend(hasNextFlow: sxc<Boolean>, list: MutableList<T>, mappedQuery: ur5<T>, cursor: bze): List<T> {
  var hasNext = hasNextFlow.t()
  while (hasNext) {
    val item = mappedQuery.a.invoke(cursor) as T
    list.add(item)
    hasNext = cursor.next().t()
  }
  return list
}
