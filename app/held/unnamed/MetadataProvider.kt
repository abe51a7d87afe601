package unnamed

/**
 * Single-method source that callers query for the current MetadataState.
 */
interface MetadataProvider {
    /**
     * Returns the current metadata state.
     */
    fun getMetadata(): MetadataState
}
