package unnamed

/** A shared mutable slot, as Kotlin's Ref.ObjectRef, read and written through value. */
class MutableRef<T> {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var value: T = null as T
}
