/*
 * Single-method interface, usable as a lambda, yielding one Compose provided value.
 */
package unnamed

import androidx.compose.runtime.ProvidedValue

public fun interface ValueSupplier {
    public abstract fun get(): ProvidedValue<*>
}
