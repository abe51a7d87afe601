/*
 * On every call, returns wall-clock milliseconds since the Unix epoch.
 */
package unnamed

object CurrentTimeMillisFunction : () -> Long {
    override fun invoke() = System.currentTimeMillis()
}
