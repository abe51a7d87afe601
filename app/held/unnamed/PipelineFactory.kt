package unnamed

/**
 * Creates new instances of [b0e]
 */
class PipelineFactory(
    val source: s59,
    val client: cl5
) {
    /**
     * Creates a new instance of [b0e]
     *
     * @return The instance of [b0e] created
     */
    fun createProcessor(): b0e {
        // Each call builds a new b0e with false and a fresh uzd.
        return b0e(client, false, source, uzd())
    }
}
