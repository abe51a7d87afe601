/*
 * Calls toScalar with the log, then returns what handleResponse gives for this source and log.
 */
package unnamed

internal suspend fun BaseContentSource.observe(log: BufferWriter): Any? {
    this@observe.toScalar(log)
    return handleResponse(this@observe, log)
}
