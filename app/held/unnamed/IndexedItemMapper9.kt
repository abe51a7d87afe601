package unnamed

/**
 * Maps an index to the result of [block] for that index and the item at it in [items].
 *
 * @property block
 * @property items
 */
internal class IndexedItemMapper9<T>(
  private val block: (Int, T) -> Any?,
  private val items: ImmutableList<T>
) : (Int) -> Any? {
  override fun invoke(p1: Int): Any? {
      // p1 must be a valid index of items, or the lookup fails.
      return block(p1, items[p1])
  }
}
