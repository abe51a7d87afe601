/*
 * Migrates the old and new followed lists against all teams in storage and emits the result to the
 * logger. Any Exception is reported to the dispatcher as a non-fatal MigrationError and is not
 * rethrown.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

internal suspend fun MigrateOldFollowed.migrateOldFollowedContinuation(
    oldFollowed: List<String>,
    newFollowed: List<String>,
    allTeams: List<String>
) {
    try {
        val migratedResult = storage.migrate(oldFollowed, newFollowed, allTeams)
        logger.emit(migratedResult)
    } catch (e: Exception) {
        dispatcher.report(
            FcNonFatalException(
                error = NonFatalErrorType.MigrationError,
                cause = e
            ),
            false
        )
    }
}
