/*
 * Fetches the real country code from a remote source on the background dispatcher and saves it to
 * preferences.
 */
package unnamed

import kotlinx.coroutines.withContext

class FetchAndSaveRealCountry(
    private val remoteSource: RealCountryApi,
    private val preferences: PreferencesStore,
    private val dispatchers: CoroutineDispatchers
): RealCountryFetcher {

    override suspend fun execute() {
        withContext(dispatchers.background()) {
            val countryCode = remoteSource.fetchRealCountry()?.location.orEmpty()
            // A null response or null location becomes an empty string, so nothing is written and
            // any saved value stays.
            if (countryCode.isNotEmpty()) {
                preferences.putString("saved_real_country", countryCode)
            }
            return@withContext
        }

    }

}
