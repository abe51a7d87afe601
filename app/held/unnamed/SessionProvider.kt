package unnamed

internal interface SessionProvider {

    /**
     * Builds the ClipShape for the given target at the given timestamp, using density.
     */
    fun createRequest(
        timestamp: Long,
        target: AnimationTarget,
        density: Density,
    ): ClipShape
}
