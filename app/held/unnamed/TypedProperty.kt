/*
 * Combines the mutable state function and writable property contracts into one interface.
 */
package unnamed

public interface TypedProperty<T, V> : MutableStateFunction<T, V>, WritableProperty
