/*
 * Keeps developer and consent switches in the key-value store through delegated settings, and maps
 * the generically named DeveloperOptions methods onto them. It also provides two diagnostic dumps.
 * The defaults for last refresh info, production ad units, the production ads environment and
 * production comments all come from appInfo.isFavorite. Getters and setters are paired by the
 * property they touch, not by method name.
 */
package unnamed

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import androidx.annotation.Keep

internal class AppDeveloperOptions(
    private val accountRegion: SettingsStore,
    private val appSettings: LabelFormatter,
    private val editionRepository: EditionProvider,
    private val analyticsIdProvider: AnalyticsIdProvider,
    private val appInfo: ClubInfo,
    keyValueStore: KeyValueStore,
) : DeveloperOptions {
    private val buildType: Boolean = appInfo.isFavorite

    /**
     * The developer switches use keys with the "developer_options_" prefix. The
     * is_consent_completed and production_comments keys are stored without it.
     */
    private var shouldUseFcApiDevEndpoint: Boolean by SettingsFactory.create(keyValueStore, "developer_options_" + "goal_api_endpoint", false)


    private var shouldShowLastRefreshInfo: Boolean by SettingsFactory.create(keyValueStore, "developer_options_" + "last_refresh_info", buildType)


    /**
     * When isFavorite is true, this flag and the other production switches default to false, and
     * last refresh info defaults to true.
     */
    private var shouldUseProductionAdUnits: Boolean by SettingsFactory.create(keyValueStore, "developer_options_" + "production_ad_units", !buildType)


    private var shouldUseProductionEnvironmentForAds: Boolean by SettingsFactory.create(keyValueStore, "developer_options_" + "production_env_ads", !buildType)


    private var shouldShowAds: Boolean by SettingsFactory.create(keyValueStore, "developer_options_" + "correct_ad_units", true)


    private var isConsentCompleted: Boolean by SettingsFactory.create(keyValueStore, "is_consent_completed", false)


    private var shouldUseProductionComments: Boolean by SettingsFactory.create(keyValueStore, "production_comments", !buildType)


    private var shouldEnableWebViewDebugging: Boolean by SettingsFactory.create(keyValueStore, "developer_options_" + "webview_debugging", false)

    private var forcedRealCountry: String by ForcedRealCountSetting(keyValueStore)



    override fun getName(): String {
        return forcedRealCountry
    }

    /**
     * getValue reads the consent flag, which setBanner writes. setValue instead writes the goal
     * API endpoint flag, which getTitle reads.
     */
    override fun getValue(): Boolean {
        return this.isConsentCompleted
    }

    override fun getZ(change: SettingsChange, callback: SettingsCallback) {
        this.accountRegion.observe(change, callback)
    }

    override fun setValue(z: Boolean) {
        shouldUseFcApiDevEndpoint = z
    }

    override fun isWebViewDebuggingEnabled(): Boolean {
        return this.shouldEnableWebViewDebugging
    }

    override fun setAd(z: Boolean) {
        shouldUseProductionAdUnits = z
    }

    override fun setBanner(z: Boolean) {
        isConsentCompleted = z
    }

    override fun isProductionAdUnitsEnabled(): Boolean {
        return this.shouldUseProductionAdUnits
    }

    override fun setShowLastRefreshInfo(z: Boolean) {
        shouldShowLastRefreshInfo = z
    }

    override fun setProductionEnvironmentForAds(z: Boolean) {
        shouldUseProductionEnvironmentForAds = z
    }

    /**
     * setData writes the WebView debugging flag, which isWebViewDebuggingEnabled reads.
     */
    override fun setData(z: Boolean) {
        shouldEnableWebViewDebugging = z
    }

    override fun isProductionCommentsEnabled() = shouldUseProductionComments

    override fun setName(str: String) {
        forcedRealCountry = str
    }

    override fun isShowAdsEnabled() = shouldShowAds

    override fun getController(): Map<String, String> {
        // The edition is read once from the current state value, so the returned map is a
        // snapshot.
        val edition = editionRepository.editionState().value.edition
        return buildMap {
            this["OS Version"] = appInfo.name
            this["App Version"] = appInfo.slug
            val letterCase = LetterCase.Lowercase
            this["Language"] = appSettings.resolveName(letterCase)
            this["Country"] = appSettings.resolveLabel(letterCase)
            this["Real Country (Wonderpush only)"] = appSettings.resolveDescription(letterCase)
            this["Edition"] = "${edition.name} [${edition.code}]"
            val analyticsId = analyticsIdProvider.get()
            if (!analyticsId.contains("TODO")) {
                this["AnalyticsId"] = analyticsId
            }
        }
    }

    override fun getProgress() = shouldShowLastRefreshInfo

    override fun getMessage() = shouldUseProductionEnvironmentForAds

    /**
     * setMessage writes the production comments flag. getMessage reads the ads environment flag,
     * which setProductionEnvironmentForAds writes.
     */
    override fun setMessage(z: Boolean) {
        shouldUseProductionComments = z
    }

    override fun getUrl(): String {
        val json = Json { prettyPrint = true }
        // Each stored value is parsed as JSON when possible and otherwise kept as a string
        // primitive. So a value of 42 prints as a number and a value of abc prints as a quoted
        // string.
        return json.encodeToString(JsonObject(accountRegion.getAll().map{ (k, v) -> k to (try { json.decodeFromString<JsonElement>(v) } catch(e: Exception) { JsonPrimitive(v) }) as JsonElement }.toMap()))
    }

    override fun getTitle() = shouldUseFcApiDevEndpoint

    /**
     * setTitle writes the show-ads flag, which isShowAdsEnabled reads, not the flag that getTitle
     * returns.
     */
    override fun setTitle(z: Boolean) {
        shouldShowAds = z
    }
}
