/*
 * Holds a default Invalidatable lookup whose supplier always returns null.
 */
package unnamed

internal object LocalsHolder {
    val DefaultLocal: Invalidatable<Lookup> = Invalidatable(NullValueSupplier)
    internal object NullValueSupplier : () -> Lookup? {
        override fun invoke(): Lookup? = null
    }
}
