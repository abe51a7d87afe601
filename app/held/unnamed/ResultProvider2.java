/*
 * Resolves a value from a ResolutionContext. The type parameter T does not appear in the method's
 * signature.
 */
package unnamed;

public interface ResultProvider2<T> {
    Object resolve(ResolutionContext context);
}
