/*
 * Single-method interface whose create returns a non-null Any.
 */
package unnamed

public interface Creator {
    public fun create(): Any
}
