/*
 * A StatementBinder that also reports a timeout in milliseconds and a retry count.
 */
package unnamed

interface TimeoutPolicy : StatementBinder {
    fun getTimeoutMillis(): Long
    fun getRetryCount(): Int
}
