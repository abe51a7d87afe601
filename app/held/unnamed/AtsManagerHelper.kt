/*
 * Runs an SDK's whole lifecycle from one shared object. initialize moves sdkStatus from
 * NOT_INITIALIZED or ERROR to LOADING, builds the storage, configuration, geolocation, consent and
 * envelope components on an IO coroutine, then loads the configuration and ends at READY or ERROR,
 * answering every queued init callback. requestEnvelope then picks a legal rule from the
 * geotargeting configuration and the user's location, checks consent for it, and passes an
 * envelope or an error to the listeners filed in pendingEnvelopes under the same data identifier.
 * Bloom filter sync runs alongside and records its result in bloomFilterSyncStatus. Components are
 * only usable after the init coroutine has assigned them.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.preference.PreferenceManager
import com.liveramp.ats.model.BloomFilterSyncStatus
import com.liveramp.ats.model.DealIDStatus
import com.liveramp.ats.model.Envelope
import com.liveramp.ats.model.LRAtsConfiguration
import com.liveramp.ats.model.LREvent
import com.liveramp.ats.model.LRIdentifierData
import com.liveramp.ats.model.LegalRule
import com.liveramp.ats.model.SdkStatus
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AtsManagerHelper {

    /**
     * Every read and write goes through DisabledStateDelegate's getValue and setValue, so the
     * value lives wherever that delegate keeps it.
     */
    internal var isDisabled: Boolean by DisabledStateDelegate()

    /**
     * initialize branches on this: LOADING queues the caller, READY answers at once, DISABLED
     * refuses, and NOT_INITIALIZED or ERROR starts a new load. In this object only onReady sets
     * READY, and only the configuration-failure catch sets ERROR.
     */
    var sdkStatus: SdkStatus = SdkStatus.NOT_INITIALIZED
    var configuration: LRAtsConfiguration? = null
    /**
     * Holds the callers waiting on the current load. notifyInitCallbacks empties it.
     */
    val initCallbacks: ArrayList<LrCompletionHandlerCallback> = arrayListOf()
    /**
     * cancelJobs cancels syncJob, initJob, bloomSyncJob and refreshJob but not resetJob, which
     * initialize instead waits on.
     */
    var syncJob: Job? = null
    /**
     * Each requestEnvelope call overwrites this, so only the most recent envelope request can be
     * cancelled through it.
     */
    var bloomSyncJob: Job? = null
    var initJob: Job? = null
    var refreshJob: Job? = null
    var resetJob: Job? = null
    var preferencesListener: PreferencesListener? = null
    var preferences: PreferenceStore2? = null
    var localStore: ConfigurationStorage? = null
    var bloomFilterRepository: BloomFilterProvider? = null
    var bloomFilterManager: EnvelopeProvider? = null
    var configService: ConfigurationProvider? = null
    var geoService: GeoLocationService? = null
    var eventTracker: EventFlags? = null
    var appFileManager: AtsDatabaseManager? = null
    var identifierStore: EnvelopeEventListener? = null
    var networkMonitor: ConnectivityChecker? = null
    var consentChecker: ConsentChecker? = null
    /**
     * Emptied by flushPendingCallbacks when a bloom filter sync ends OFFLINE or in error.
     */
    val pendingCallbacks = arrayListOf<LrAtsCallback?>()
    var appContext: Context? = null
    var legalRule: LegalRule? = null
    /**
     * When true, determineLegalRule returns NONE whenever GDPR does not apply, and hasConsent then
     * grants consent for NONE.
     */
    var ignoreConsent = false
    /**
     * Listeners wait here keyed by data identifier. deliverEnvelopes removes the whole list for a
     * key and calls each listener once.
     */
    val pendingEnvelopes = ConcurrentHashMap<LRIdentifierData, ArrayList<LrEnvelopeListener>>()
    var bloomFilterSyncStatus: BloomFilterSyncStatus? = null
    var dealIdStatus: DealIDStatus? = null
    var isSyncRunning = false

    private val eventDispatcher = HashMap<LREvent, () -> Unit>()

    /**
     * The configuration of the load in progress. A second initialize during LOADING joins the
     * queue only if its configuration is equal to this one.
     */
    private var loadingConfiguration: LRAtsConfiguration? = null


    fun initialize(
        lrConfiguration: LRAtsConfiguration,
        lrCompletionHandlerCallback: LrCompletionHandlerCallback
    ) {
        if (sdkStatus == SdkStatus.LOADING) {

            // The != operator uses equals, so an equal but distinct configuration object still
            // joins the queue.
            if (lrConfiguration != loadingConfiguration) {
                logSevere(
                    this,
                    "Initialization is not possible because SDK is already loading with a different configuration."
                )

                lrCompletionHandlerCallback.callback(
                    false,
                    LrError("Initialization is not possible because SDK is already loading with a different configuration.")
                )
                return // Exit function
            }

            logWarning(this, "SDK is already loading...")
            // This callback is answered later by notifyInitCallbacks, with success or failure,
            // once loading ends.
            initCallbacks.add(lrCompletionHandlerCallback)

        } else if (sdkStatus == SdkStatus.READY) {

            // An equal configuration reports success at once. A different one is reported through
            // reportError and fails the callback, and the running SDK stays as it is.
            if (lrConfiguration == configuration) {
                logInfo(this, "SDK is already initialized.")

                lrCompletionHandlerCallback.callback(true, null)
            } else {
                reportError(
                    LrError("Initialization is not possible because SDK is already initialized with a different configuration. Please reset SDK and initialize it again.")
                )

                lrCompletionHandlerCallback.callback(
                    false,
                    LrError("Initialization is not possible because SDK is already initialized with a different configuration. Please reset SDK and initialize it again.")
                )
            }
            return // Exit function

        } else if (sdkStatus == SdkStatus.DISABLED) {

            // The callback fails before the jobs are cancelled, and sdkStatus stays DISABLED.
            lrCompletionHandlerCallback.callback(
                false,
                LrError("Initialization is not possible, because SDK is disabled.")
            )
            logSevere( this, "Initialization is not possible, because SDK is disabled.")

            // Cancel ongoing tasks
            cancelJobs()

        } else if (sdkStatus == SdkStatus.NOT_INITIALIZED || sdkStatus == SdkStatus.ERROR) {
            // Fresh initialization start
            sdkStatus = SdkStatus.LOADING
            // Recorded before the coroutine starts, so calls that arrive during loading compare
            // against it.
            loadingConfiguration = lrConfiguration
            initCallbacks.add(lrCompletionHandlerCallback)

            initJob = CoroutineScope(Dispatchers.IO).launch {
                // Wait for a running reset to finish first
                resetJob?.join()
            // Assigned only after any reset has finished. Until then, configuration still holds
            // its earlier value, which may be null.
            configuration = lrConfiguration

                // A null appContext skips all component setup and takes the run branch below.
                appContext?.let { context ->
                val testMode = lrConfiguration.isTestMode

                // The base address of the configuration client includes the configurationId.
                val configClient = ServiceClient(
                    "https://atsod.launch.liveramp.com/${lrConfiguration.configurationId}/"
                )
                val preferencesStorage = PreferenceManager.getDefaultSharedPreferences(context)
                    // Wraps both the default shared preferences and a private named preferences
                    // file.
                    preferences = PreferenceStore2(
                        preferencesStorage,
                        context.applicationContext?.getSharedPreferences("com.liveramp.ats.preferences", Context.MODE_PRIVATE)
                    )

                // Test mode swaps in test variants of the storage, configuration provider and geo
                // service. Only in test mode are a mock envelope handler, bloomFilterRepository
                // and eventTracker created.
                val storage = if (testMode) {
                    TestModeConfigurationLoader(context)
                } else {
                    ConfigurationStorage(context)
                }
                localStore = storage
                configService = if (testMode) {
                    TestModeConfigurationProvider(configClient, storage, preferences)
                } else {
                    ConfigurationProvider(configClient, storage, preferences)
                }
                geoService = if (testMode) {
                    TestModeGeoLocationService(ServiceClient("https://geo.privacymanager.io"))
                } else {
                    GeoLocationService(ServiceClient("https://geo.privacymanager.io"))
                }

                // The consent strings are read once here. hasConsent later passes current
                // preference values for the GDPR and USP checks.
                consentChecker = ConsentChecker(
                    preferences?.getUspString(),
                    preferences?.getVendorConsents(),
                    preferences?.getPurposeConsents(),
                    preferences?.getGppString(),
                    preferences
                )
                identifierStore = EnvelopeEventListener(preferences)

                // Initialize components based on test mode
                val mockHandler =
                    if (testMode) EnvelopeProvider2(ServiceClient("https://api.rlcdn.com/api/"), configService, identifierStore) else null

                val bloomFilterClient =
                    ServiceClient("https://api-prod.launch.liveramp.com/bloom-filters-mobile/")
                // The download manager may be null. It is handed on to BloomFilterApi as it is.
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                val bloomFilterApi =
                    BloomFilterApi(
                        configService,
                        lrConfiguration,
                        bloomFilterClient,
                        downloadManager,
                        context.contentResolver,
                        File(
                            context.filesDir?.absolutePath +
                                    "/bloom_filters/"
                        )
                    )
                 val databaseManager = AtsDatabaseManager(context, testMode)
                 appFileManager = databaseManager
                bloomFilterRepository = if (testMode) {
                    LocalBloomFilterSource(bloomFilterApi, ClientHolder(databaseManager), localStore)
                } else {
                    null
                }
                eventTracker = if (testMode) {
                    TestModeEventFlags()
                } else {
                    null
                }

                networkMonitor = ConnectivityChecker(
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                )
                // requestEnvelope obtains envelopes through this provider. Outside test mode, its
                // mock handler argument is null.
                bloomFilterManager = EnvelopeProvider(
                    mockHandler,
                    appFileManager,
                    configService
                )
                } ?: run {
                    // Every component is nulled, so nothing from an earlier initialization
                    // survives. Loading still goes ahead: with configService null,
                    // loadConfiguration reaches the revalidation branch, finds no stored timestamp
                    // and throws, so the status ends as ERROR.
                    reportError(LrError("Application context is not available"))
                    bloomFilterRepository = null
                    eventTracker = null
                    bloomFilterManager = null
                    configService = null
                    geoService = null
                    consentChecker = null
                    identifierStore = null
                    appFileManager = null
                    networkMonitor = null
                    localStore = null
                    preferences = null
                }

                // Reads configuration, which was assigned before these local functions run.
                fun setupLogging() {
                    LiveRampLogHandler.install()
                    LiveRampLogHandler.fileLoggingEnabled = configuration?.logToFileEnabled

                    try {
                        LiveRampLogHandler.logDirectory =  File(appContext?.filesDir?.absolutePath + "/logs/")
                    } catch (e: NullPointerException) {
                        e.localizedMessage?.let { reportError(LrError(it)) }
                    }

                    // When file logging is off, any existing log files are deleted in the
                    // background.
                    if (configuration?.logToFileEnabled == true) {
                        logWarning(this@AtsManagerHelper, "Logging is enabled. Location of the log files is ${appContext?.filesDir?.absolutePath + "/logs/"}")
                    } else {
                        CoroutineScope(Dispatchers.IO).launch {
                            LiveRampLogHandler.removeAllLogFiles()
                        }
                    }
                }

                 // The listener is kept in a field, because SharedPreferences holds registered
                 // listeners only weakly.
                 fun observePreferenceChanges() {
                    preferencesListener = PreferencesListener()
                    val preferences = appContext?.let { PreferenceManager.getDefaultSharedPreferences(it) }
                    preferences?.registerOnSharedPreferenceChangeListener(preferencesListener)
                }

                setupLogging()
                observePreferenceChanges()

                // This launch and the one at the end are children of initJob, so cancelling
                // initJob stops them. syncJob uses its own scope and is cancelled separately.
                launch(Dispatchers.Main) {
                    try {
                        // onReady runs only if loadConfiguration returns normally. Only
                        // IllegalArgumentException, including NumberFormatException, turns into
                        // ERROR here.
                        loadConfiguration()
                        onReady()
                    } catch (e: IllegalArgumentException) {
                        sdkStatus = SdkStatus.ERROR
                        notifyInitCallbacks(false, LrError(e.localizedMessage ?: ""))
                    }
                }
                syncJob = CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // isCountryEnabled throws when offline. The exception is reported here,
                        // and no sync takes place.
                        if (isCountryEnabled()) {
                            syncBloomFilters()
                        }
                    } catch (e: IllegalArgumentException) {
                        e.localizedMessage?.let { reportError(LrError(it)) }
                    }
                }
                // The Boolean result is dropped. This runs alongside syncJob, and both write
                // bloomFilterSyncStatus, so whichever finishes last sets the value.
                launch(Dispatchers.Main) {
                    updateBloomFilterStatus()
                }
            }
        }
    }

    /**
     * The status becomes READY before the callbacks run, so a callback that calls initialize again
     * takes the READY branch.
     */
    private fun onReady() {
        sdkStatus = SdkStatus.READY
        logFine(this, "SDK status: $sdkStatus")
        dispatchEvent(LREvent.READY)
        notifyInitCallbacks(true, null)
    }

    /**
     * Null and empty keys both count as absent.
     */
    fun hasApiKey(): Boolean {
        return !configuration?.apiKey.isNullOrEmpty()
    }

    fun cancelJobs() {
        syncJob?.cancel()
        initJob?.cancel()
        bloomSyncJob?.cancel()
        refreshJob?.cancel()
    }

    fun dispatchEvent(event: LREvent) {
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    /**
     * Only an empty map takes the early exit. Entries whose values are null still go on to the
     * envelope provider.
     */
    fun requestEnvelope(
        identifiers: HashMap<AtsJsonKeys.IdentifierType, String?>,
        type: Int,
        dataIdentifier: LRIdentifierData
    ) {
        if (identifiers.isEmpty()) {
            logSevere(this, "All identifiers provided are null or empty")
            deliverEnvelopes(null, LrError("All identifiers provided are null or empty"), dataIdentifier)
            return
        }

        bloomSyncJob = CoroutineScope(Dispatchers.Main).launch {
            // The legal rule is worked out again for each request, using the location known at
            // that moment.
            if (hasConsent(determineLegalRule())) {
                // Fetch the envelope
                deliverEnvelopes(
                    envelope = bloomFilterManager?.getEnvelope(identifiers, type),
                    error = null,
                    dataIdentifier =  dataIdentifier
                )
            } else {
                deliverEnvelopes(
                    envelope = null,
                    error = LrError("no user consent"),
                    dataIdentifier =  dataIdentifier
                )
            }
        }
    }

    /**
     * The USP1 branch and the GPP fallback also write the legalRule field as a side effect.
     */
    private fun hasConsent(rule: LegalRule): Boolean {
        logFine(this, "Checking consent for ${rule.logMessage}...")
        // Test mode always counts as consented
        if (configuration?.isTestMode == true) {
            return true
        }

        return when (rule) {
                    LegalRule.NONE -> {
                        ignoreConsent
                    }
                    LegalRule.GDPR -> {
                        consentChecker?.hasTcfConsent(
                            preferences?.getPurposeConsents(),
                            preferences?.getVendorConsents()
                        ) ?: false
                    }
                    LegalRule.USP1 -> {
                        legalRule = LegalRule.USP1
                        consentChecker?.checkCcpaString(preferences?.getUspString()) ?: false
                    }
                    LegalRule.GPP -> {
                        // The GPP check depends on the current location. A null result falls back
                        // to the USP string.
                        val gppConsent =
                            consentChecker?.getGppConsent(geoService?.getLocation())

                        // If GPP consent is null, fallback to CCPA USP string
                        gppConsent ?: run {
                            legalRule = LegalRule.USP1
                            consentChecker?.checkCcpaString(preferences?.getUspString()) ?: false
                        }
                    }
                }
    }

    /**
     * Checks run in order: GDPR, then ignoreConsent, then GPP for US users, then CCPA, then NONE.
     * For example, with GDPR allCountries false, countries [DE] and a user in DE, the result is
     * GDPR even if ignoreConsent is true. When the gdpr block is missing, allCountries is null and
     * neither GDPR condition matches.
     */
    private fun determineLegalRule(): LegalRule {
        // Determine if by default the GDPR is to be used, i.e. all countries is selected
        // for GDPR then it's used regardless of the current user's location. The GDPR
        // is used also when all countries is not selected in the configuration and
        // the current user's country is within the listed countries.
        if (this.configService?.getConfiguration()?.geoTargeting?.gdpr?.allCountries == true ||
            (this.configService?.getConfiguration()?.geoTargeting?.gdpr?.allCountries == false &&
                    isCountryInList(true))
        ) {
            return LegalRule.GDPR
        }

        if (ignoreConsent) {
            return LegalRule.NONE
        }

        // Checking for US-only consent
        if (this.geoService?.getLocation()?.country.equals("US")) {
            // A non-blank GPP string selects GPP for users in the US
            val gppStringResponse = preferences?.getGppString()
            // isBlank() == false holds only for a non-null string that is not blank. A null
            // string, or one holding only whitespace, skips GPP.
            if (gppStringResponse?.isBlank() == false) {
                return LegalRule.GPP
            }
        }

        // Determine the CCPA request. Either is a forced all countries selection or
        // just countries list, in this pair situation the check is against the user's
        // current country.
        if (this.configService?.getConfiguration()?.geoTargeting?.ccpa?.allCountries == true ||
            (this.configService?.getConfiguration()?.geoTargeting?.ccpa?.allCountries == false &&
                    isCountryInList(false))
        ) {
            return LegalRule.USP1
        }

        return LegalRule.NONE // Default to NONE if no conditions are met
    }

    /**
     * true selects the GDPR country list and false the CCPA list. For example, with countries [US,
     * CA] and a location country of CA, the result is true. A missing list gives false.
     */
    fun isCountryInList(queryGeo: Boolean): Boolean {
        logFine(this, "Your country and region is: ${this.geoService?.getLocation()}")

        val geoTargeting = if (queryGeo) {
            configService?.getConfiguration()?.geoTargeting?.gdpr
        } else {
            configService?.getConfiguration()?.geoTargeting?.ccpa
        }
        return geoTargeting?.countries?.contains(geoService?.getLocation()?.country) ?: false
    }

    /**
     * Listeners are called while the lock is held. The placement warning is logged once for each
     * listener.
     */
    fun deliverEnvelopes(envelope: Envelope?, error: LrError?, dataIdentifier: LRIdentifierData) {
        synchronized(pendingEnvelopes) {
            val listeners = pendingEnvelopes[dataIdentifier]
            pendingEnvelopes.remove(dataIdentifier)
            listeners?.forEach { listener ->
                listener(envelope, error)

                // The warning appears only when approval is explicitly false. A missing
                // configuration logs nothing.
                if (configService?.getConfiguration()?.isPlacementApproved == false) {
                    logWarning(this, "Placement is not approved yet. Returned envelope is not functional and it's for test purposes only.")
                }
            }
        }
    }

    /**
     * The callbacks are copied and the list cleared before any callback runs. A callback that
     * calls initialize and queues itself again therefore lands in the emptied list and is not
     * called in this pass.
     */
    fun notifyInitCallbacks(success: Boolean, error: LrError?) {
        val callbacks = ArrayList(initCallbacks)
        initCallbacks.clear()
        callbacks.forEach { it.callback(success, error) }
    }

    private suspend fun updateBloomFilterStatus(): Boolean {
        // Returns early only when there is no API key and the placement is not pending. Either one
        // alone lets the update go ahead.
        if (!hasApiKey() && !isPlacementPending()) {
            return false
        }

        bloomFilterRepository?.getBloomFilters()
        // The offline flag is true only when a network monitor exists and reports being offline.
        val status = bloomFilterRepository?.getSyncStatus(networkMonitor?.let { !it.isOnline() } ?: false)
        bloomFilterSyncStatus = status
        // Any status other than FULL, including null, returns true.
        return status != BloomFilterSyncStatus.FULL
    }

    /**
     * The placement counts as not pending only when test mode is explicitly false and the
     * placement is explicitly approved. For example, a null configuration makes the inner test
     * false, so the result is true.
     */
    fun isPlacementPending(): Boolean {
        return !(configuration?.isTestMode == false &&
                configService?.getConfiguration()?.isPlacementApproved == true)
    }

    /**
     * The first matching branch of the when runs. If neither matches, loading succeeds without
     * further checks.
     */
    private suspend fun loadConfiguration() {
        when {
            // Check if appId exists - cannot proceed without it
             configuration?.configurationId.isNullOrEmpty() -> {
                reportError(LrError("No appId provided!"))
                throw IllegalArgumentException("No appId provided!")
            }

            // Without a loaded configuration, rely on a recent appId validation
            configService?.shouldFetchConfiguration() != true -> {
                // A stored value that is not a number makes toLong throw NumberFormatException,
                // which is a subclass of IllegalArgumentException, so initialize's catch handles
                // it.
                val lastValidatedAppId = preferences?.getAppIdChecked()

                // Check if appId is missing or outdated (older than 14 days)
                // Force revalidation if either condition is true
                val needsRevalidation = lastValidatedAppId.isNullOrEmpty() ||
                        (Calendar.getInstance().time.time - lastValidatedAppId.toLong() > 1209600000L)

                // Example: a timestamp stored 15 days ago gives a difference of about 1296000000
                // ms, which is over the limit, so loading fails.
                if (needsRevalidation) {
                    reportError(LrError("Failed to validate. Provide valid appId!"))
                    throw IllegalArgumentException("Failed to validate. Provide valid appId!")
                }
            }
        }

        logFine(this, "Configuration loaded.")
        // Each successful load stores the current time in milliseconds, which starts the 14-day
        // window again.
        preferences?.setAppIdChecked(Calendar.getInstance().time.time.toString())

        // Configure logging based on configuration
        LiveRampLogHandler.verboseLogging = configService?.getConfiguration()?.isLoggingEnabled == true

    }

    fun reportError(error: LrError) {
        logSevere(this, error.message)
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    /**
     * Maps the deal ID result onto bloomFilterSyncStatus. OFFLINE and all other failures map to
     * ERROR and release pending callbacks.
     */
    private suspend fun syncBloomFilters(): DealIDStatus {

        // When bloomFilterRepository is null, as it is outside test mode, the elvis operator gives
        // ERROR and the else branch runs.
        val status = bloomFilterRepository?.getDealIdStatus(networkMonitor?.let { !it.isOnline() } ?: false)
            ?: DealIDStatus.ERROR

        when (status) {
            DealIDStatus.FULL -> {
                bloomFilterSyncStatus = BloomFilterSyncStatus.FULL
                dispatchEvent(LREvent.SYNC_FULL)
            }
            DealIDStatus.PARTIAL -> {
                bloomFilterSyncStatus = BloomFilterSyncStatus.PARTIAL
                dispatchEvent(LREvent.SYNC_PARTIAL)
            }
            DealIDStatus.OFFLINE -> {
                bloomFilterSyncStatus = BloomFilterSyncStatus.ERROR
                flushPendingCallbacks(
                    BloomFilterSyncStatus.ERROR,
                    LrError("Failed to sync bloom filters. No internet connection.")
                )
                dispatchEvent(LREvent.SYNC_ERROR)
            }
            else -> {
                bloomFilterSyncStatus = BloomFilterSyncStatus.ERROR
                flushPendingCallbacks(
                    BloomFilterSyncStatus.ERROR,
                    LrError("Unable to sync bloom filters. Error occurred.")
                )
                dispatchEvent(LREvent.SYNC_ERROR)
            }
        }

        return status
    }

    /**
     * The callbacks are copied and the list cleared before any callback runs, so callbacks queued
     * during the loop wait for the next flush. Null entries are skipped.
     */
    fun flushPendingCallbacks(status: BloomFilterSyncStatus, error: LrError? ) {
        val callbacks = ArrayList<LrAtsCallback?>().apply {
            addAll(pendingCallbacks)
            pendingCallbacks.clear()
        }

        callbacks.forEach { it?.invoke() }
    }

    /**
     * The offline check makes a fresh ConnectivityChecker instead of using networkMonitor. It is
     * skipped when isTestMode is null. The exception thrown is caught by syncJob.
     */
    private suspend fun isCountryEnabled(): Boolean {
        if (configuration?.isTestMode == true) return true

        val enabledCountries = configService?.getConfiguration()?.atsEnabledCountries

        logFine(this, "ATS enabled countries are: $enabledCountries")

        // Check if device is offline and throw exception
        if (configuration?.isTestMode == false &&
            !ConnectivityChecker(appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?).isOnline()) {
            throw IllegalArgumentException("Device is in offline mode. Unable to determine if device country is enabled in ATS placement.")
        }

        val geolocation = geoService?.requestGeolocation()
        logFine(this, "User country is: $geolocation")
        // Check and return if user's country is enabled for ATS
        return enabledCountries?.contains(geolocation?.country) == true
    }

    // Removes stored preferences, files and database content
    private suspend fun setUpComponents() {
        // Without a context, nothing is removed.
        val context = appContext ?: return

        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val preferencesStorage = PreferenceStore2(
            preferences,
            context.applicationContext?.getSharedPreferences("com.liveramp.ats.preferences", Context.MODE_PRIVATE)
        )
        val dbManager = AtsDatabaseManager(context, false)
        // Every key that PreferenceKey defines is removed from both preference stores through the
        // wrapper.
        for (key in PreferenceKey.values()) {
            preferencesStorage.removeKey(key)
        }

        ConfigurationStorage.deleteFileIfExists(context.filesDir?.absolutePath?.plus("/ats_on_device_liveramp.json/"))
        ConfigurationStorage.deleteFileQuietly(context.filesDir?.absolutePath + "/bloom_filters/")

        ConfigurationStorage.deleteFileQuietly(context.filesDir?.absolutePath + "/logs/")

        // The four clear calls empty the envelope, bloom filter, deal ID and event tables reached
        // through this database manager.
        dbManager.clearEnvelopes()
        dbManager.clearBloomFilters()
        dbManager.clearDealIds()
        dbManager.clearEvents()
    }

}
