/*
 * Base iterator that walks an untyped element array while index stays below size.
 */
package unnamed

internal abstract class ArrayIterator3<K, V, T> : Iterator<T> {
  protected var size: Int = 0
  protected var index: Int = 0
  protected var elements: Array<Any?> = TrieNode.EMPTY.buffer

  override fun hasNext(): Boolean {
    return index < size
  }
}
