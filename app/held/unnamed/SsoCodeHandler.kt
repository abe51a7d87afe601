/*
 * Connects this app to LandaZo single sign-on: startSsoCode suspends until LandaZo's callback or a
 * fallback supplies a code or null, and completeSsoCode sends a token without waiting. Both paths
 * go through the same check of the remote toggle and the comments platform. Thrown exceptions and
 * callback failures are passed to errorReporter as FcNonFatalException with the flag false.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import landaZo.common.SpotException
import landaZo.common.options.ConversationOptions

/**
 * Runs LandaZo SSO only when the remote toggle is on and the comments platform is not Disqus;
 * failures are reported as non-fatal, never thrown.
 */
class SsoCodeHandler(
    val featureToggles: RemoteConfig,
    val provider: CommentsPlatformConfig,
    val analytics: Logger2,
    val errorReporter: ErrorHandler,
    val storage: CompositionKey,
    val cacheStore: CacheStore,
) {
    /**
     * Built once per handler, with language and locale both taken from server configuration.
     */
    val conversationOptions =
        ConversationOptions.Builder()
            .setLanguageStrategy(LanguageSelection.ServerConfigLanguage)
            .setLocaleStrategy(PairingTarget.ServerConfig)
            .build()

    /**
     * The call returns without a result; any failure shows up only through SsoCodeCallback or the
     * error reporter.
     */
    fun completeSsoCode(token: String) {
        runSafely(NonFatalError.CompleteSsoCodeBError) {
            LandaZo.completeSSO(token, SsoCodeCallback(this))
        }
    }

    /**
     * Resumes with null when SSO is off, when starting throws, or when LandaZo reports failure, so
     * callers get null instead of an exception.
     */
    suspend fun startSsoCode(): String? = suspendCoroutine { continuation ->
        runWithFallback(
            NonFatalError.StartSsoCodeAError,
            fallback = { continuation.resume(null) },
        ) {
            // An exception thrown synchronously here goes to runWithFallback's catch, which
            // resumes with null; otherwise exactly one of the two callbacks resumes the
            // continuation.
            LandaZo.startSSO(
                object : SpotCallback<StartSSOResponse> {
                    override fun onSuccess(response: StartSSOResponse) {
                        continuation.resume(response.codeA)
                    }

                    override fun onFailure(exception: SpotException) {
                        errorReporter.onError(
                            FcNonFatalException(NonFatalError.StartSsoCodeAError, cause = exception),
                            false,
                        )
                        continuation.resume(null)
                    }
                },
            )
        }
    }

    /**
     * The fallback runs when the gate is closed or the block throws, and the block's return value
     * is discarded.
     */
    fun <T> runWithFallback(
        error: NonFatalError,
        fallback: () -> Unit,
        block: () -> T,
    ) {
        if (
            featureToggles.landaZoSsoEnabled &&
            provider.current() != CommentsPlatformConfig.Platform.Disqus
        ) {
            try {
                block()
            } catch (e: Exception) {
                errorReporter.onError(FcNonFatalException(error, cause = e), false)
                fallback()
            }
            // Returning here keeps a successful block from also running the fallback.
            return
        }
        fallback()
    }

    /**
     * Keeps a reference to the handler so it can reach its error reporter and logger after the
     * asynchronous completion.
     */
    internal class SsoCodeCallback(private val handler: SsoCodeHandler) : SpotCallback<String> {
        override fun onFailure(exception: SpotException) {
            val analytics = handler.analytics
            SpotErrorMapper.map(exception)
            analytics.javaClass
            handler.errorReporter.onError(
                FcNonFatalException(NonFatalError.CompleteSsoCodeBError, cause = exception),
                false,
            )
        }

        override fun onSuccess(response: String) {
            // Only the logger is touched; the response itself is not used.
            handler.analytics.javaClass
        }
    }

    /**
     * This uses the same gate as runWithFallback but has no fallback, so a closed gate or a caught
     * exception leaves the caller with nothing.
     */
    private fun runSafely(error: NonFatalError, block: () -> Unit) {
        if (
            featureToggles.landaZoSsoEnabled &&
            provider.current() != CommentsPlatformConfig.Platform.Disqus
        ) {
            try {
                block()
            } catch (e: Exception) {
                errorReporter.onError(FcNonFatalException(error, cause = e), false)
            }
        }
    }
}
