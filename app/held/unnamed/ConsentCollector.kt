package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * This receives consent changes after the first. True moves the current fc id to the front of the
 * stored list, and false calls clearFcIds.
 */
internal class ConsentCollector(private val manager: FirestoreUserPreferencesManager) : FlowCollector<Boolean> {
    @Override
    override suspend fun emit(consentGranted: Boolean) {
        if (consentGranted) {
            // Consent was granted: put the current fcId at the front of the stored list.
            manager.fcIdRepository.withDocument { collectionReference ->
                manager.updateFcIds(collectionReference.getFcIds())
            }

        } else {
            // Consent was denied or revoked.
            manager.clearFcIds()
        }
    }
}
