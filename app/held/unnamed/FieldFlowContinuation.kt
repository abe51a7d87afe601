/*
 * Streams one value from a Firestore document into a producer channel. produceField registers a
 * UserDocumentListener on the document that field names in the store, then suspends until the
 * channel closes and removes the registration at that point. Each snapshot sends the Boolean
 * stored under id.documentId. It sends defaultValue when that value is missing, is not a Boolean,
 * or the snapshot is null. If the listener reports an error, it logs a non-fatal exception, sends
 * defaultValue and cancels the producer.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Emits one field of a Firestore document while a snapshot listener is registered.
 */
internal class FieldFlowContinuation {
    class UserDocumentListener(
        private val tag: LogTag,
        private val field: String,
        private val dao: DocumentRepository,
        private val producer: ProducerScope<Any?>,
        private val defaultValue: Any?,
        private val id: DocumentRepository.DocumentId,
    ) : EventListener<DocumentSnapshot> {
        override fun onEvent(snapshot: DocumentSnapshot?, cause: FirebaseFirestoreException?) {
            if (cause != null) {
                val message = "Couldn't get document fur user $field"
                val error = FcNonFatalException(tag, message, cause)
                dao.dispatcher.log(error, false)
                // defaultValue is sent before cancelling, so a collector still receives a value on
                // failure. trySend does not suspend; if the channel cannot take the value, it is
                // dropped.
                producer.trySend(defaultValue)
                producer.cancel()
            } else {
                val result = snapshot?.get(id.documentId)
                if (result is Boolean) {
                    producer.trySend(result)
                } else {
                    producer.trySend(defaultValue)
                }
            }
        }
    }

    suspend inline fun ProducerScope<Any?>.produceField(
        dao: DocumentRepository,
        field: String,
        defaultValue: Any?,
        tag: LogTag,
        id: DocumentRepository.DocumentId,
    ) {
        val listener = UserDocumentListener(
            tag = tag,
            field = field,
            dao = dao,
            producer = this,
            defaultValue = defaultValue,
            id = id
        )

        val registration = dao.getStore()
            .document(field)
            .addSnapshotListener(listener)
        // This line is reached only after the listener is registered. The cancel in the error path
        // also ends this wait, so the registration is removed in that case too.
        awaitClose { registration.remove() }
    }
}
