package unnamed

/**
 * Exposes the same instance as UnhandledErrorLogger under a constant name.
 */
object ApolloErrorHandlers {
    /**
     * Error handler that prints unhandled exceptions of Apollo queries or mutations.
     */
    val UNHANDLED_ERROR_HANDLER = UnhandledErrorLogger
}
