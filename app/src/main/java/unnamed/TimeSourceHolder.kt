/*
 * Exposes the wall-clock millisecond function as a static field for Java callers.
 */
package unnamed

object TimeSourceHolder {
    @JvmField
    val currentTimeMillis: () -> Long = CurrentTimeMillisFunction
}
