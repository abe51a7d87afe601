/*
 * Passes tags to the current logger and logs each one, doing nothing while enabled is false.
 */
package unnamed

object TagLogger {
    var enabled = false
    var logger: ConstraintController = NoCrashSystem
    val loggers: List<ConstraintController> = listOf(SentryErrorReporter)

    fun logTag(tag: ClientParameter) {
        if (!this.enabled) {
            return
        }
        this.logger.setListener(tag)
        AppLogger.info("Set tag {${tag.key}: ${tag.value}} to ${this.logger.state}")
    }

    fun logTags(tags: List<ClientParameter>) {
        if (!this.enabled) return
        // Each tag goes through logTag, so the logger is updated and a log line is written per
        // tag, in list order.
        tags.forEach(this::logTag)
    }
}
