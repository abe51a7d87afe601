package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

internal class SourcePointSocialMediaCookiesManagerWrapper(
    private val consentManager: ConsentManager,
    private val dispatchers: CoroutineDispatchers,
    private val logger: Logger2,
) : SignalSource {

    override fun isActive(): Boolean {
        return consentManager.socialFlow.value
    }

    override suspend fun allowSocialMediaCookies(): SignalSource.Command {
        // combine emits only after every source has emitted, so the timer's immediate false lets
        // the check start at once instead of waiting 3 s.
        withContext(dispatchers.main) {
            consentManager.showPrivacyManager()
        }

        // Acompanha consentimento, cookies sociais e o temporizador enquanto a condição se mantiver
        combine(
            consentManager.consentFlow,
            consentManager.socialFlow,
            // Emite false e, após 3 s, true
            flow {
                emit(false)
                delay(3000)
                emit(true)
            },
            ::ConsentFlags,
        ).takeWhile {
            logger.d { it.toString() }
            // Collection continues while social cookies are not allowed, until the manager is shown
            // with consent; the first failing value ends it.
            !it.isSocialAllowed && (!it.isManagerShown || !it.hasConsent)
        }.collect()

        // Waits 500 ms before the final socialFlow read that picks Ready or Idle.
        delay(500)
        logger.d { consentManager.socialFlow.value.toString() }
        return if (consentManager.socialFlow.value) {
            SignalSource.Command.Ready
        } else {
            SignalSource.Command.Idle
        }
    }
}
