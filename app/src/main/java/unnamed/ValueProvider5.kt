/*
 * Read-only holder of a single value; because T is covariant, a provider of a subtype can stand in
 * for one of its supertype.
 */
package unnamed

public interface ValueProvider5<out T> {
  public val value: T
}
