/*
 * An inline wrapper over a raw value, in which Failed marks a failure and its subtype Closed also
 * carries an optional cause.
 */
package unnamed

@JvmInline
public value class Result<in T>
@PublishedApi
internal constructor(
    @PublishedApi
    internal val value: Any?
) {
    public fun closedCauseOrNull(): Throwable? =
        (value as? Closed)?.cause

    /**
     * This returns null for any Failed, including Closed, and returns the raw value otherwise.
     */
    public fun valueOrNull(): Any? =
        if (value is Failed) null else value

    /**
     * A plain Failed is not special-cased here, so it prints as "Value(Failed)".
     */
    override fun toString(): String =
        when (value) {
            is Closed -> value.toString()
            else -> "Value($value)"
        }

    public open class Failed
    {
        override fun toString(): String = "Failed"
    }

    public class Closed(val cause: Throwable?) : Failed() {
        /**
         * Two Closed values are equal when their causes are equal, so two with a null cause are
         * equal.
         */
        override fun equals(other: Any?): Boolean =
            other is Closed && cause == other.cause

        override fun hashCode(): Int = cause?.hashCode() ?: 0

        override fun toString(): String = "Closed($cause)"
    }

    public companion object Factory {
        private val failed: Failed = Failed()

        @Suppress("NOTHING_TO_INLINE")
        public inline fun closed(cause: Throwable?): Result<Nothing> =
            Result(Closed(cause))
    }
}
