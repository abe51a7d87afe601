package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends the field's Boolean value of the user's document until the channel is closed.
suspend fun ProducerScope<Boolean>.collectFieldFlow(
    fieldKey: FirestoreDao.DocumentId,
    dao: FirestoreDao,
    source: ErrorSource,
    fallbackValue: Boolean,
    userId: String,
) {
    val registration = dao.store.document(userId).addSnapshotListener(
        FieldFlowListener(
            source = source,
            userId = userId,
            dao = dao,
            scope = this,
            fallbackValue = fallbackValue,
            fieldKey = fieldKey,
        ),
    )
    // awaitClose suspends until the channel is closed or cancelled, then removes the snapshot
    // listener so no events arrive afterwards.
    awaitClose(RemoveListenerCallback(registration))
}
