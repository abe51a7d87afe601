/*
 * Pairs a result with a cancellation callback. Equality covers both fields.
 */
package unnamed

public class CompletedWithCancellation(
    @JvmField public val onCancellation: (cause: Throwable) -> Unit,
    @JvmField public val result: Any?
) {
    override fun equals(other: Any?): Boolean = other is CompletedWithCancellation &&
            result == other.result && onCancellation == other.onCancellation

    /**
     * On a null result, the Any?.hashCode extension gives 0, which keeps this consistent with
     * equals.
     */
    override fun hashCode(): Int = result.hashCode() * 31 + onCancellation.hashCode()

    override fun toString(): String = "CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"
}
