/*
 * A functional interface that supplies a timestamp as a Long when called.
 */
package unnamed

fun interface TimestampProvider {
    fun getTimestamp(): Long
}
