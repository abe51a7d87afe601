package unnamed

import java.util.ConcurrentModificationException

public class LinkedMapEntry(
  private val owner: AbstractMapIterator<Any?, Any?>
) : MutableMap.MutableEntry<Any?, Any?> {

  /**
   * The key of the entry the owner last returned.
   */
  public override val key: Any? = owner.previous!!.key

  /**
   * The value of the entry the owner last returned (which is mutable).
   */
  public override var value: Any? = owner.previous!!.value
    private set

  /**
   * Sets the new [value] and writes it to the owner's map.
   *
   * @throws ConcurrentModificationException If the underlying map got changed.
   */
  public override fun setValue(newValue: Any?): Any? {
    // Rejects the write when the map's modCount differs from what the owner expects, meaning the
    // map changed since that point.
    if (owner.map.readState().modCount != owner.expectedModCount) {
      throw ConcurrentModificationException()
    }

    val oldValue = value
    // The map is written first, so the cached value changes only if put returns normally.
    owner.map.put(key, newValue)
    value = newValue

    return oldValue
  }
}
