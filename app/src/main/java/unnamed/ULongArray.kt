/*
 * Exposes a LongArray as a read-only Collection of ULong by reinterpreting the bits of each
 * element, so -1L reads as ULong.MAX_VALUE. Lookups convert back with toLong and search the
 * backing array, and the private iterator walks it by index.
 */
package unnamed

import java.util.NoSuchElementException
import androidx.annotation.Keep

@Keep
internal class ULongArray(internal val storage: LongArray) : Collection<ULong> {
  operator fun get(index: Int): ULong = storage[index].toULong()

  override val size: Int get() = storage.size
  override fun isEmpty(): Boolean = storage.isEmpty()
  override fun iterator(): Iterator<ULong> = ULongArrayIterator(storage)
  override fun contains(element: ULong): Boolean = storage.contains(element.toLong())

  override fun containsAll(elements: Collection<ULong>): Boolean {
    // An empty argument passes; otherwise each element must be a ULong found in storage, and any
    // element of another type fails the check instead of throwing.
    return elements.isEmpty() || (elements as Collection<*>).all { it is ULong && storage.contains(it.toLong()) }
  }
  override fun equals(other: Any?): Boolean {
    return other is ULongArray && this.storage == other.storage
  }

  override fun hashCode(): Int = storage.contentHashCode()

  override fun toString(): String = "ULongArray(storage=" + storage.contentToString() + ")"

  private class ULongArrayIterator(internal val storage: LongArray) : Iterator<ULong> {
    private var index = 0

    override fun hasNext(): Boolean = index < storage.size

    override fun next(): ULong {
      // The exception message is the index, for example "3" for a three-element array.
      if (index >= storage.size) throw NoSuchElementException(index.toString())
      val value = storage[index].toULong()
      index += 1
      return value
    }
  }
}
