/*
 * Holds the per-index key and type functions and the content lambda for one item interval.
 */
package unnamed

class ItemKeyTypeEntry(
  override val key: ((index: Int) -> Any)?,
  override val type: (index: Int) -> Any?,
  content: ComposableContent,
) : LazyItemProvider2.IntervalContent {
  val content: QuadFunction<ItemScope, Int, ComposeScope, Int, Unit> = content
}
