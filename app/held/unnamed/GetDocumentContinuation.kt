/*
 * Fetches a user's document from the store and suspends until it arrives. If anything fails, it
 * reports a non-fatal error of the given type and returns null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

internal suspend fun DocumentRepository.getDocument(
    userId: String,
    errorType: ErrorType
): DocumentSnapshot? {
    return try {
        getStore().document(userId).fetch().await()
    } catch (e: Exception) {
        // The caught exception is kept as the cause, so the report carries its stack trace.
        dispatcher.onError(
            FcNonFatalException(
                type = errorType,
                message = "Couldn't get document fur user " + userId,
                cause = e
            ),
            false
        )
        null
    }
}
