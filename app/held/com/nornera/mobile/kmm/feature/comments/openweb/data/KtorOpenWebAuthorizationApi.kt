/*
 * Requests an OpenWeb authorization code by POSTing the site and platform URLs as query
 * parameters, then decodes the code field from the text body. A per-instance Ktor client sends its
 * traffic logs through the injected Logger via KtorLogAdapter.
 */
package com.nornera.mobile.kmm.feature.comments.openweb.data

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import unnamed.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.post
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException

internal class KtorOpenWebAuthorizationApi(
    private val environment: Environment,
    private val sessionStore: SessionStore,
    private val credentials: Credentials,
    private val logger: Logger,
    private val errorReporter: ErrorReporter
) : OpenWebAuthorizationApi {

    /**
     * Unknown keys are ignored so extra reply fields don't break decoding; a missing code still
     * throws and reaches the catch.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    private val httpClient = HttpClient {
        install(Logging) {
            logger = KtorLogAdapter(this@KtorOpenWebAuthorizationApi.logger)
        }
    }

    /**
     * Every failure, including a body without code, is reported as non-fatal and returns null; cancellation is rethrown.
     */
    override suspend fun authorizeUser(siteUrl: String, platformUrl: String): String? = try {
        val response = httpClient.post(credentials.openWebCustomerKey) {
            url {
                parameters.append("site_url", siteUrl)
                parameters.append("platform_url", platformUrl)
            }
        }
        // Reading the body as raw text lets it be logged before decoding.
        val responseBody = response.body<String>()
        logger.i(responseBody)
        json.decodeFromString(Response.serializer(), responseBody).code
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logger.e(e.stackTraceToString())
        errorReporter.onError(
            error = FcNonFatalException(ErrorType.AuthorizationApiError, cause = e),
            isFatal = false
        )
        null
    }

    /**
     * Only code is mapped, so a body like {"code":"x","ttl":5} decodes to "x".
     */
    @Serializable
    private data class Response(
        val code: String
    )

    private class KtorLogAdapter(private val logger: Logger) : io.ktor.client.plugins.logging.Logger {
        override fun log(message: String) {
            // Long messages are cut to the first 10000 characters
            logger.i(message.take(10000))
        }
    }
}
