/*
 * Declares a single accessor that returns a ResultValue of any type.
 */
package unnamed;

public interface ResultHolder {
    ResultValue<?> get();
}
