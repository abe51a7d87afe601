/*
 * Provides values as ProvidedLocalValue entries, passing along whether each provided value is
 * null.
 */
package unnamed

class SnapshotStateFactory<T>(defaultFactory: Function0<T>) : ProvidableLocal<T>(defaultFactory) {
    override fun defaultProvidedValue(value: T): ProvidedLocalValue<T> =
        ProvidedLocalValue(this, value, value == null, null, false)
}
