package unnamed

/**
 * Adds the legacy followed entries to the database.
 */
class LegacyFollowedMigration(
    val followedWriter: ListStore,
    val followedHandler: ActionListener,
) : EventHandler<LegacyAddFollowedPayload> {
    override suspend fun emit(payload: LegacyAddFollowedPayload) {
        // Items are stored before matches are cleared. Empty lists do nothing.
        payload.items.forEach { f -> followedWriter.update(f) }
        payload.matches.forEach { m -> followedHandler.onClear(m) }
    }
}
