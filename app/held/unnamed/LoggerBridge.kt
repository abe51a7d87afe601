package unnamed

// Builds the HTTP client that reports to the given logger
fun createLogger(logger: Logger2): HttpClientHolder {
    val config = ClientConfigurator(buildJson(JsonConfigurer(2)), logger)
    // Each call builds a fresh configuration and hands it to createHttpClient.
    return createHttpClient(config)
}
