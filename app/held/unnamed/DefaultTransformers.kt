package unnamed

/**
 * Logger for the Ktor client default transformers.
 */
public object DefaultTransformers {
    /**
     * The logger name follows the Ktor client package for defaultTransformers.
     */
    val defaultTransformersKey: LoggerHandle =
        HexUtils.createLogger("io.ktor.client.plugins.defaultTransformers")
}
