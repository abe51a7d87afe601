/*
 * Sets a logging builder's logger to the holder's logger wrapped in LoggerAdapter, and its filter
 * to AllFilter.ALL.
 */
package unnamed

class AllowAllConfigurator(
    private val source: LoggerHolder
) : (LoggingPlugin.BuilderScope) -> Unit {

    override fun invoke(builder: LoggingPlugin.BuilderScope) {
        builder.logger = LoggerHolder.LoggerAdapter(source.logger)
        builder.filter = AllFilter.ALL
    }
}
