/*
 * Declares an empty marker interface with a covariant type parameter.
 */
package unnamed

public interface TypedMarker<out T>
