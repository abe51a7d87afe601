/*
 * Interface whose implementers report their string keys as a set.
 */
package unnamed

public interface KeyProvider {
    public fun getKeys(): Set<String>
}
