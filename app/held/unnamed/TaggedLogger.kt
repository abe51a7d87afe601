/*
 * Builds loggers that carry a tag string; the nested subclass always reports an empty tag. On
 * first use, the companion builds a silent logger that writes to Logcat at the configured minimum
 * level.
 */
package unnamed

open class TaggedLogger(config: LogSettings, tag: String) : Logger3(config) {
    private val tag: String = tag
    open fun getTag(): String { return tag }

    class SilentTaggedLogger(config: LogSettings, tag: String) : TaggedLogger(config, tag) {
        /**
         * Ignores the tag it was constructed with.
         */
        override fun getTag(): String { return "" }
    }

    companion object {
        /**
         * Runs once, when the companion is first initialized.
         */
        init {
            SilentTaggedLogger(MutableLogSettings().apply {
                minLevel = LoggingConfig.logLevel
                writers = listOf(LogcatLogger())
            },"")
        }
    }
}
