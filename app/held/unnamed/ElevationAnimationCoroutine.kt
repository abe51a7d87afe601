/*
 * Suspends while the state animates its elevation for the given source.
 */
package unnamed

internal class ElevationAnimationCoroutine(
    private val state: ElevationAnimatable,
    private val source: ScopeOwner,
) {
    suspend fun run() {
        state.animateElevation(source)
    }
}
