/*
 * Generic producer of a value of type T that takes no arguments.
 */
package unnamed;

public interface Supplier<T> {
    T get();
}
