/*
 * Abstract base giving every subclass a fixed type string.
 */
package unnamed

public abstract class TypedItem(public val type: String)
