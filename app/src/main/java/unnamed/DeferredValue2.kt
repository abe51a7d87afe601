/*
 * Passes its value-producing lambda unchanged to SupplierHolder, adding no behavior.
 */
package unnamed

internal class DeferredValue2<T>(
    valueProvider: () -> T
) : SupplierHolder<T>(valueProvider)
