package unnamed

/**
 * Holds the injected [networkClient] and [configStore], plus [uiState]
 * built from an initial [ScopedState].
 */
class ScopedDependencies(
    val networkClient: Logger2,
    val configStore: ErrorHandler,
) {
    /**
     * Built once per instance, starting from ScopedState with 0.
     */
    val uiState: SerializationAdapter = buildJson(ScopedState(0))
}
