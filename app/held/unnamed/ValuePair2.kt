/*
 * A two-slot holder whose omitted slots default to UnsetMarker.value. withSecond builds a new pair
 * that keeps first.
 */
package unnamed

public class ValuePair2 @JvmOverloads public constructor(public val first: Any? = UnsetMarker.value, public val second:
    Any? = UnsetMarker.value) {
    public fun withSecond(value2: Any?): ValuePair2 = ValuePair2(first, value2)
}
