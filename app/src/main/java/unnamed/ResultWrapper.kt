/*
 * Wraps either a plain success value or a Failure holding an exception in one untyped field, so
 * failure checks are type tests on value.
 */
package unnamed

import java.io.Serializable

@JvmInline
value class ResultWrapper<out T>(val value: Any?) : Serializable {

    fun isFailure(): Boolean = value is Failure

    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }


    override fun toString(): String =
        when (value) {
            is Failure -> value.toString()
            else -> "Success($value)"
        }

    companion object

    internal class Failure(
        @JvmField
        val exception: Throwable,
    ) : Serializable {
        /**
         * Failures compare equal when their exceptions are equal, so hashCode uses the exception
         * too.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }
}
