/*
 * An abstract holder pairing a fixed value of type T with a reassignable meta transform.
 */
package unnamed

public abstract class ValueBox<T>(public val value: T, public var meta: FloatTransform)
