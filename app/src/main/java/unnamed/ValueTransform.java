/*
 * Single-method function that maps a value of type F to type T.
 */
package unnamed;

public interface ValueTransform<F, T> {
  T apply(F value);
}
