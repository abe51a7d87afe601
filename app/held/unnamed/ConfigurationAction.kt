/*
 * Runs one of two captured actions chosen by kind. Kind 0 gives a logging plugin config a sink
 * around the captured logger and sets the level to ALL. Any other kind writes each captured string
 * into the sink at its index.
 */
package unnamed

class ConfigurationAction(
    val captured: Any?,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val logger = captured as AppLogger
                val config = argument as LoggingPlugin.Config
                config.logger = LoggingSetup.LogSink(logger)
                config.level = LoggingLevel.ALL
            }
            else -> {
                val strings = captured as Collection<*>
                val builder = argument as ValueSink
                strings.forEachIndexed { index, string ->
                    builder.setString(index, string as String)
                }
            }
        }
    }
}
