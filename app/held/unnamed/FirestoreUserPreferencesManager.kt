/*
 * Keeps consent flags, settings and a recent-first list of fc ids in step with stored user
 * documents, with consentRepository holding consent values and fcIdRepository holding fc id
 * values. Construction starts a background job that hands later values of fcIdsFlowSource to
 * ConsentCollector, which either re-ranks the stored list or calls clearFcIds.
 * updateFirestoreValues and setInitialFcIdsInFirestore both end in updateFcIds, which writes the
 * list only when it changes and then marks it synced on textInputController.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.CoroutineScope


/**
 * Manager for handling user preferences stored in Firestore.
 */
class FirestoreUserPreferencesManager @JvmOverloads constructor(
    private val consentRepository: DocumentRepository,
    internal val fcIdRepository: UserSettingsFirestoreDao,
    private val textInputController: TextInputController,
    private val config: Config2,
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatchers,
    private val userIdProvider: WorkerComponent,
    private val settingsCache: SettingsCache,
    private val logger: Logger2,
    private val fcIdsFlowSource: FcIdsFlowSource
) : UserRepository,ScoresEventSource {


    private val consentFlow: Flow<Boolean?>
    private val settingsFlow: Flow<Map<String, Any>?>
    private val fcIdsFlow: Flow<List<String>?>
    private val consentStateFlow: Flow<Boolean>
    private var cachedFcId: String? = null

    init {
        // Cache the current fc id, then react to later consent changes.
        scope.launch(ioDispatcher.io()) {
            cachedFcId = userIdProvider.getFcId()
            // drop(1) skips the source's first value, so only later changes reach
            // ConsentCollector: true re-ranks the stored fc ids, false calls clearFcIds.
            fcIdsFlowSource.flow().drop(1).collect(ConsentCollector(this@FirestoreUserPreferencesManager))
        }
        consentFlow = consentRepository.consentFlow
        settingsFlow = consentRepository.settingsFlow
        fcIdsFlow = consentRepository.fcIdsFlow
        // Nulls are inverted to null and then dropped.
        val backingConsentState = InvertedBooleanFlow(consentRepository.consentStateFlow).filterNotNull()

        // Each non-null upstream value is negated and nulls are removed, so an upstream true
        // arrives here as false and a null emits nothing.
        consentStateFlow = backingConsentState
    }
    internal suspend fun clearFcIds() {
        fcIdRepository.withDocument { }
    }
    /**
     * With list [a, b] and fc id b the result is [b, a]; with 50 entries and a new fc id c the
     * last entry is dropped and c goes first, keeping the size at 50. A null list or a null or
     * blank fc id yields null, so nothing is written.
     */
    internal fun updateFcIds(list: List<String >?){
        val fcId = userIdProvider.getFcId()
        val currentFcIds = if (list != null && fcId != null && fcId.isNotBlank()) {
            val mutableList = list.toMutableList()
            if (mutableList.contains(fcId)) {
                // Move to front if already exists
                mutableList.remove(fcId)
                mutableList.add(0, fcId)
            } else {
                // Add to front, respecting the limit
                if (mutableList.size >= 50) {
                    mutableList.removeAt(mutableList.lastIndex)
                }
                mutableList.add(0, fcId)
            }
            mutableList
        } else {
            null
        }

        // Lists compare by content: if the fc id is already first, the rebuilt list equals the
        // input and neither the write nor the sync mark happens.
        if (currentFcIds != null && currentFcIds != list) {
            // Key: "fcids_" + userId + "_app"
            val fcIdsKey = "fcids_" + fcIdRepository.authProvider.getUserId() + "_" + "app"
            fcIdRepository.setValue(PreferenceKey(fcIdsKey), currentFcIds, SettingsError.SetUserSettingsError)
            // setInitialFcIdsInFirestore skips its write while isFcIdsSynced reports true.
            textInputController.onFcIdsSynced()

            currentFcIds.toString()
            list.toString()
        }
    }
    /**
     * After waiting at most 3 seconds for a user state with a non-null user id (a timeout just
     * continues), a stored fc id that config reports as available is selected; otherwise config's
     * current id is written as the fc id. The stored list is then updated in either case.
     */
    override fun updateFirestoreValues() {
        scope.launch(ioDispatcher.io()) {
            // Wait up to 3 seconds for a user id before reading the document
            withTimeoutOrNull(3000L) {
                textInputController.userState().first { it?.user?.id != null }
            }
            fcIdRepository.withDocument { collectionReference ->
                val storedFcId = collectionReference.getFcId()
                if (storedFcId != null && config.isAvailable(storedFcId)) {
                    config.select(storedFcId)
                } else {
                    setFcId(config.state().value.current.id)
                }
                updateFcIds(collectionReference.getFcIds())
            }
        }

    }
    override fun setAnalyticsConsent(consent: Boolean) {
        consentRepository.setValue(SetUserConsentKey, consent, SettingsError.SetUserConsentError)
    }

    override fun getConsentFlow(): Flow<Boolean?> = consentFlow

    override fun setMarketingConsent(consent: Boolean) {
        consentRepository.setValue(ConsentKey, consent, SettingsError.SetUserConsentError)
    }

    override val getConsentState: Flow<Boolean>
        get() = consentStateFlow

    override fun getSettingsFlow(): Flow<Map<String, Any>?> = settingsFlow

    override fun getFcIdsFlow(): Flow<List<String>?> = fcIdsFlow

    override fun setInitialFcIdsInFirestore() {
        scope.launch(ioDispatcher.io()) {
            if (!textInputController.isFcIdsSynced()) {
                fcIdRepository.withDocument { collectionReference ->
                    updateFcIds(collectionReference.getFcIds())
                }
            }
        }
    }
    override fun setPersonalizedAds(consent: Boolean) {
        consentRepository.setValue(PersonalizedAdsKey, consent, SettingsError.SetUserConsentError)
    }

    override fun setFcId(fcId: String) {

        fcIdRepository.setValue(FcIdKey, fcId, SettingsError.SetUserSettingsError)
    }

}
