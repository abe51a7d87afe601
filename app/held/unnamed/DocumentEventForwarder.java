/*
 * Adapts a query-level snapshot listener into a single-document listener: each event is reduced to
 * one DocSnapshot for the reference's key and forwarded, while an error is forwarded alone with no
 * snapshot. The check calls fail when an event carries neither value nor error, and when a
 * one-document query returns more than one entry.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class DocumentEventForwarder implements EventListener {
    public final com.google.firebase.firestore.a query;
    public final EventListener listener;

    public DocumentEventForwarder(com.google.firebase.firestore.a query, EventListener listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        DocSnapshot snapshot;
        SnapshotEvent event = (SnapshotEvent) obj;
        com.google.firebase.firestore.a reference = this.query;
        // Fails fast with NullPointerException when the forwarder was built without a reference.
        reference.getClass();
        EventListener target = this.listener;
        if (firebaseFirestoreException != null) {
            target.onEvent(null, firebaseFirestoreException);
            return;
        }
        RowMeasurer.check(event != null, "Got event without value or error set");
        RowMeasurer.check(event.documents.entries.size() <= 1, "Too many documents returned on a document query");
        StoredDocument document = event.documents.entries.find(reference.a);
        // When no entry matches, the snapshot still carries the key from reference.a with a null
        // document and mutated false, so listeners get a callback for a missing document too.
        if (document != null) {
            boolean mutated = event.mutatedKeys.set.contains(document.getKey());
            FirebaseFirestore firestore = reference.b;
            boolean fromCache = event.fromCache;
            snapshot = new DocSnapshot(firestore, document.getKey(), document, fromCache, mutated);
        } else {
            FirebaseFirestore firestore = reference.b;
            DocKey key = reference.a;
            boolean fromCache = event.fromCache;
            snapshot = new DocSnapshot(firestore, key, null, fromCache, false);
        }
        target.onEvent(snapshot, null);
    }
}
