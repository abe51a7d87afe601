/*
 * A single-method contract for asking whether something is enabled.
 */
package unnamed

public interface EnabledProvider {
    public fun isEnabled(): Boolean
}
