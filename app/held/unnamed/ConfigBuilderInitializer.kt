/*
 * Configures HttpLogging to log through a LoggerAdapter over scope, at level AllFilter.ALL.
 */
package unnamed

class ConfigBuilderInitializer(val scope: Logger2) : (HttpLogging.Config) -> Unit {
    override fun invoke(config: HttpLogging.Config) {
        config.logger = LoggerAdapter(scope)
        config.level = AllFilter.ALL
    }
}
