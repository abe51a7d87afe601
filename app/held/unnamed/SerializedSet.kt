package unnamed

import java.io.NotSerializableException
import java.io.Serializable

/**
 * A mutable set backed by the keys of a [ManagedMap]. It can only be serialized once the backing map is no longer
 * being built.
 */
internal class SerializedSet<E> : AbstractMutableSet<E>, Serializable {

    /** The underlying map that backs this set. */
    val backing: ManagedMap<E, *>

    constructor(backing: ManagedMap<E, *>) {
        this.backing = backing
    }

    /** Constructs a new empty set. */
    constructor() : this(ManagedMap<E, Any>())

    /**
     * Java serialization writes a SerializedForm in place of this set, and only once the backing
     * map is immutable. A set that is still being built throws instead.
     */
    @Throws(NotSerializableException::class)
    private fun writeReplace(): Any? {
        if (!backing.isImmutable)
            throw NotSerializableException("The set cannot be serialized while it is being built.")
        return SerializedForm<E>(1, this)
    }

    /**
     * Reports a change only when insertKey returns a non-negative index.
     */
    override fun add(element: E): Boolean =
        backing.insertKey(element) >= 0

    /**
     * The mutability check comes first, so a bulk change on a map that can no longer change fails
     * even when there is nothing to change.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkMutable()
        return super.addAll(elements)
    }

    override fun clear() = backing.clear()

    override fun contains(element: E): Boolean =
        backing.containsKey(element)

    override val size: Int get() = backing.length

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> =
        ManagedMap.KeyIterator(backing)

    /**
     * A negative index means the element is absent, and nothing is removed.
     */
    override fun remove(element: E): Boolean {
        backing.checkMutable()
        return backing.indexOf(element).let { index ->
            if (index < 0)
                false
            else {
                backing.removeAt(index)
                true
            }
        }
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkMutable()
        return super.retainAll(elements)
    }

    companion object {
        /** Shared instance backed by the empty map. */
        @JvmField
        val EMPTY: SerializedSet<Any> = SerializedSet(ManagedMap.EMPTY)
    }
}
