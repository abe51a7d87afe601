/*
 * Keeps a remote configuration current by comparing the server's Last-Modified header with the
 * value stored under "ConfigLastModified". It downloads again only when that check says so, and
 * otherwise falls back to locally stored configuration. fetchConfiguration is the entry point: it
 * calls isConfigurationModified and then either downloadNewConfiguration or the local source.
 * downloadNewConfiguration routes on HTTP status to handlers that set the shared configuration
 * property. responseOk is the only writer of the header value that the next
 * isConfigurationModified call reads.
 */
package unnamed

import com.liveramp.ats.model.Configuration
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal open class ConfigurationProvider(
    private val retrofitClient: ServiceClient,
    private val localConfigurationSource: ConfigurationStorage?,
    private val preferences: PreferenceStore2?
) {
    /**
     * Stays null until a download or a storage read sets it. It can be set back to null when
     * storage holds nothing.
     */
    var configuration: Configuration? = null

    open suspend fun isConfigurationModified(): Boolean {
        logFine("Checking if new configuration should be downloaded.")
        try {
            val response = retrofitClient.configurationService.sendSdkVersion("2.4.0")
            val oldLastModifiedValue =
                preferences?.appPrefs?.getString("ConfigLastModified", null)
            val lastModifiedValue = response.raw.headers["Last-Modified"]

            // A first run has no stored value, and a response may lack the header. Either case
            // returns true, so a download happens.
            return if (oldLastModifiedValue == null || lastModifiedValue == null) {
                true
            } else {
                val (newDate, oldDate) = lastModifiedValue.parseDate() to oldLastModifiedValue.parseDate()
                // Equal dates give false, so the configuration is not downloaded again.
                newDate.after(oldDate)
            }
        } catch (e: Exception) {
            logWarning("Error while parsing configuration last modified date. ${e.message}")
            return true //if error occur default proceed with fetching configuration
        }
    }

    internal suspend fun downloadNewConfiguration(): Boolean {
        logInfo("Fetching configuration...")
        return try {
            val apiResponse = retrofitClient.configurationService.fetchConfiguration("2.4.0")
            // The inner try covers the status handlers and the outer one covers the network call.
            // Both fall back the same way.
            try {
                logFine("Configuration fetched: $apiResponse")
                // Any other status, such as 500, loads stored configuration, and the method still
                // returns true.
                when (apiResponse.raw.code) {
                    403 -> responseForbidden()
                    404 -> responseNotFound()
                    200 -> responseOk(apiResponse)
                    else -> handleFetchingFailure()
                }
            } catch (e: Exception) {
                logWarning("Fetching configuration error. $e")
                return handleFetchingFailure()
            }
        } catch (e: Exception) {
            logWarning("Fetching configuration error. $e")
            return handleFetchingFailure()
        }
    }

    /**
     * Fetch configuration
     *
     * Uses [isConfigurationModified] to compare the last modified date from the backend
     * with the stored one. If the backend date is newer, or either date is missing,
     * the whole configuration is downloaded. Otherwise the locally stored configuration
     * is loaded when none is held yet.
     *
     * @return false if the backend answered 403 or 404, true otherwise.
     */
    internal suspend fun fetchConfiguration(): Boolean {
        return if (isConfigurationModified()) {
            downloadNewConfiguration()
        } else {
            logFine("Configuration is up to date, no need to fetch it.")
            // Only fills an empty property. A configuration already held is kept unchanged.
            if (configuration == null) {
                localConfigurationSource?.let {
                    configuration = it.getConfiguration()
                }
            }
            true
        }
    }

    private suspend fun handleFetchingFailure(): Boolean {
        handleInvalidConfiguration()
        return true
    }

    /**
     * Replaces the held configuration with whatever storage returns and writes that same value
     * back on the IO dispatcher.
     */
    private suspend fun handleInvalidConfiguration(): Configuration? {
        logFine("Fetching configuration failed with error response, use last good configuration.")
        val lastGoodConfiguration = localConfigurationSource?.getConfiguration()
        configuration = lastGoodConfiguration
        localConfigurationSource?.let { storage ->
            withContext(Dispatchers.IO) {
                storage.saveConfiguration(lastGoodConfiguration)
            }
        }
        return lastGoodConfiguration
    }

    private suspend fun responseForbidden(): Boolean {
        logWarning("Response code 403: Configuration authorization error.")
        handleInvalidConfiguration()
        return false
    }

    private suspend fun responseNotFound(): Boolean {
        logWarning("Response code 404: Configuration not found.")
        handleInvalidConfiguration()
        return false
    }

    /**
     * Stores the body in memory and in storage, then records the Last-Modified value for the next
     * freshness check.
     */
    private suspend fun responseOk(apiResponse: ApiResponse<Configuration>): Boolean {
        val fetchedConfiguration = apiResponse.body
        configuration = fetchedConfiguration
        localConfigurationSource?.let { storage ->
            withContext(Dispatchers.IO) {
                storage.saveConfiguration(fetchedConfiguration)
            }
        }
        // If the header is missing, the current time is stored, formatted in the header's date
        // style. The next check then compares against it rather than always returning true.
        preferences?.let {
            it.appPrefs?.edit()?.putString("ConfigLastModified",
                apiResponse.raw.headers["Last-Modified"]
                    ?: Calendar.getInstance().let { calendar ->
                        val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.getDefault())
                        dateFormat.timeZone = TimeZone.getTimeZone("GMT") // Need to use GMT to match Last Modified Header
                        dateFormat.format(calendar.time)
                    }
            )?.apply()
        }
        return true
    }
}
