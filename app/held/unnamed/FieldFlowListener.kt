/*
 * Feeds a producer channel with one Boolean field read from Firestore document snapshots. A
 * snapshot sends the field value, or the fallback when the snapshot is null or the field is
 * missing or not Boolean. An error is logged as non-fatal, the fallback is sent and the producer
 * is cancelled.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

internal class FieldFlowListener(
    private val source: ErrorSource,
    private val userId: String,
    private val dao: FirestoreDao,
    private val scope: ProducerScope<Boolean>,
    private val fallbackValue: Boolean,
    private val fieldKey: FirestoreDao.DocumentId,
) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        when {
            error != null -> {
                dao.errorLogger.log(
                    FcNonFatalException(source, "Couldn't get document fur user $userId", error),
                    false,
                )
                handleError(fallbackValue)
            }

            else -> {
                val typedValue = value?.get(fieldKey.documentId)
                // Values that are not Boolean fall back to the default.
                val result = when {
                    typedValue is Boolean -> typedValue
                    else -> fallbackValue
                }
                scope.trySend(result)
            }
        }
    }

    private fun handleError(
        fallbackValue: Boolean,
    ) {
        scope.trySend(fallbackValue)
        // The fallback is sent before cancelling so collectors still get a value, and the
        // cancellation ends awaitClose in collectFieldFlow, which removes the listener.
        scope.cancel()
    }
}
