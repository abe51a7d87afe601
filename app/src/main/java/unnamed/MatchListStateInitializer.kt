package unnamed

/**
 * Suspending no-op, usable wherever a suspend () -> Unit is required.
 */
class MatchListStateInitializer : suspend () -> Unit {
    // Intentionally does nothing.
    override suspend fun invoke() {
    }
}
