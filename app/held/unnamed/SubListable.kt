/*
 * Lists that can hand out index-range views; SubList reads through to its source by offset, and
 * nested views keep pointing at that same source.
 */
package unnamed

interface SubListable<E> : List<E> {

  /**
   * A view over the range [fromIndex] until toIndex of [source].
   */
  class SubList<E>(
    val source: SubListable<out E>,
    val fromIndex: Int,
    toIndex: Int) : AbstractList<E>(), SubListable<E> {
    init {
      checkRangeIndexes(fromIndex, toIndex, source.size)
    }

    override val size: Int = toIndex - fromIndex

    override fun get(index: Int): E {
      checkElementIndex(index, size)
      return source[fromIndex + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
      checkRangeIndexes(fromIndex, toIndex, size)
      // Offsets are added to this view's start, e.g. a view from 2 over a ten-element source,
      // sublisted 1 until 3, reads source indices 3 until 5.
      return SubList(source, fromIndex + this.fromIndex, this.fromIndex + toIndex)
    }
  }
}
