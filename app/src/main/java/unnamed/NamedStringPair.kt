/*
 * Declares a read-only contract of two strings, name and label.
 */
package unnamed

public interface NamedStringPair {
    public val name: String
    public val label: String
}
