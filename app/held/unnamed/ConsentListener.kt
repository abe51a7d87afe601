/*
 * Turns Firestore consent snapshots into one Boolean sent through the producer: true when the
 * email key or the testing-variant key is present, false when neither is present or the snapshot
 * is null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.google.firebase.firestore.FirebaseFirestoreException

class ConsentListener<T>(
    val userId: String,
    dao: UserConsentFirestoreDao,
    val scope: ValueProducer,
    val defaultValue: Boolean
) : SnapshotListener<ConsentSnapshot> {
  val dao: FirestoreDao = dao

  override fun onEvent(value: ConsentSnapshot?, error: FirebaseFirestoreException?) {
    // On error the failure is reported as non-fatal, defaultValue is sent, and the producer's
    // scope is then cancelled.
    if (error != null) {
      val exception = FcNonFatalException(
          ErrorType.GetUserConsentError, "Couldn't get document fur user $userId", error
      )
      dao.errorReporter.report(exception, false)
      scope.trySend(defaultValue)
      cancelScope(scope, null)
    } else {
      scope.trySend(value?.get(EmailSource.instance.key) != null || value?.get(TestingVariant.instance.key) != null)
    }
  }
}
