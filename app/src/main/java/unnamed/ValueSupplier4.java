/*
 * Generic supplier with one method that returns a value of type T.
 */
package unnamed;

public interface ValueSupplier4<T> {
    T get();
}
