/*
 * Mutable holder for a nullable Int, exposed as a plain field.
 */
package unnamed

public class IntegerHolder {
    @JvmField
    public var value: Int? = null
}
