/*
 * Immutable set that keeps insertion order. For each element it stores a ValuePair of neighbour
 * links in a persistent hash map, and it also tracks the first and last elements. An add returns a
 * new set in which the old last element links to the new one, while lookups and size read the map
 * directly and iteration walks the chain from first. Bulk adds go through an OrderedSetBuilder,
 * and equality compares map nodes directly when the other side has the same layout.
 */
package unnamed

public class PersistentOrderedSet<E>(
  private val first: Any?,
  private val last: Any?,
  private val hashMap: PersistentHashMap4<E,ValuePair>,
) : AbstractImmutableSet<E>(), PersistentSetOps<E> {
  public override fun add(element: E): PersistentOrderedSet<E> {
    val hashMap = this.hashMap
    // A duplicate returns this same instance, so a no-op add can be detected by identity.
    if (hashMap.containsKey(element)) return this
    // In an empty set the element becomes both first and last and has empty links.
    if (this.isEmpty()) {
      val newMap = hashMap.remove2(element, ValuePair())
      return PersistentOrderedSet(element, element, newMap)
    }
    val lastElement = this.last
    // The non-null assertion relies on last being a key of the map whenever the set is non-empty.
    val links = hashMap.get(lastElement as E)!!
    val newMap = hashMap.remove2(lastElement, ValuePair(links.first,
        element)).remove2(element, ValuePair(lastElement))
    return PersistentOrderedSet(first, element, newMap)
  }

  public override fun contains(element: E): Boolean {
    return this.hashMap.containsKey(element)
  }

  public override fun iterator(): Iterator<E> {
    return PersistentSetIterator(first, this.hashMap)
  }

  public override val size: Int
    get() = this.hashMap.computeSize()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Set<*>) return false
    // Sizes are compared first, so the node comparisons below only run on sets of equal size.
    if (this.size != other.size) return false
    return when {
      other is PersistentOrderedSet<*> -> hashMap.node.equalsWith(other.hashMap.node,
          SameSetEquality.instance)
      other is OrderedSetBuilder<*> -> hashMap.node.equalsWith(other.mapBuilder.node,
          MutableSetEquality.instance)
      else -> super.equals(other)
    }
  }

  public override fun hashCode(): Int {
    return super.hashCode()
  }

  public fun addAll(elements: ArrayList<E>): PersistentSetOps<E> {
    // The builder starts from this set, so this set stays unchanged and build returns the combined
    // set.
    val builder = OrderedSetBuilder<E>(this)
    builder.addAll(elements)
    return builder.build()
  }

  public companion object {
    /**
     * ChainEnd marks both ends of the empty chain.
     */
    public val EMPTY: PersistentOrderedSet<Nothing> = PersistentOrderedSet(ChainEnd, ChainEnd,
        PersistentHashMap4.Companion.EMPTY as PersistentHashMap4<Nothing, ValuePair>)
  }
}
