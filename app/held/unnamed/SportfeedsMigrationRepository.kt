/*
 * Fetches favorites and live scores through the HTTP client. Each request carries the country and
 * language taken from the locale holder. Both queries go through performRequest, which reports any
 * failure and turns it into a null result.
 */
package unnamed

import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.ResponseResultSchema
import kotlin.coroutines.cancellation.CancellationException

class SportfeedsMigrationRepository(
    private val client: HttpClientHolder,
    private val logger: LocaleInfo,
    private val errorReporter: ErrorReporter
) : QueryService {

	override suspend fun runQuery(dates: List<String>, selection: List<String>) =
		performRequest { countryCode, language ->
			client.getFavoritesAsync(
				countries = buildQueryString(
					list = selection,
					encodeName = "FavIds->Country"
				),
				leagues = buildQueryString(
					list = selection,
					encodeName = "FavIds->League"
				),
				teams = buildQueryString(
					list = selection,
					encodeName = "FavIds->Team"
				),
				players = null,
				country = countryCode,
				language = language
			)
		}

	override suspend fun cancelQuery() = performRequest { countryCode, language ->
		client.getLiveScoresAsync(
			date = null,
			country = countryCode,
			language = language
		)
	}

	/**
	 * Any Exception but cancellation is passed to errorReporter and becomes a null result, so
	 * callers must handle null.
	 */
	private suspend fun <T> performRequest(
		block: suspend (countryCode: String, language: String) -> ResponseResultSchema<T>
	): ResponseResultSchema<T>? = try {
		block(logger.country, logger.language)
	} catch (e: CancellationException) {
		// Rethrowing lets coroutine cancellation keep propagating instead of being reported as an
		// error.
		throw e
	} catch (e: Exception) {
		errorReporter.onError(e, false)
		null
	}

	/**
	 * Example: ["a", "b"] with "FavIds->Team" gives FavIds->Team[0]=a&FavIds->Team[1]=b. An empty
	 * list gives an empty string.
	 */
	private fun buildQueryString(list: List<String>, encodeName: String) =
		list.mapIndexed { index, s -> "$encodeName[$index]=$s" }.joinToString("&")
}
