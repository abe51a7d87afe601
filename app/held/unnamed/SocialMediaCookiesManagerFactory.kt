/*
 * Koin definition lambda that resolves a ConsentManager with the definition parameters, then
 * CoroutineDispatchers and IoDispatcher, and builds a SocialMediaCookiesManager from those three.
 */
package unnamed

import org.koin.core.scope.Scope
class SocialMediaCookiesManagerFactory : Function2<Scope, ParametersHolder, SocialMediaCookiesManager> {

    override fun invoke(scope: Scope, params: ParametersHolder): SocialMediaCookiesManager {
        val consentManagerValue =
            scope.get(
                null,
                DefinitionArgs.kotlinClass(scope, "\$this\$single", params, "it", ConsentManager::class.java),
                null,
            )

        val dispatchersValue =
            scope.get(
                null,
                Reflection.getOrCreateKotlinClass(CoroutineDispatchers::class.java),
                null,
            )

        // IoDispatcher is resolved and cast in one step, while the first two values are cast only
        // after all three lookups have run.
        val ioDispatcher = (scope.get(null, Reflection.getOrCreateKotlinClass(IoDispatcher::class.java), null) as IoDispatcher)
        val dispatchers = (dispatchersValue as CoroutineDispatchers)
        val consentManager = (consentManagerValue as ConsentManager)

        // Arguments follow constructor order: consent manager, dispatchers, IO dispatcher. A
        // binding of the wrong type fails at the casts above with ClassCastException.
        return SocialMediaCookiesManager(
            consentManager,
            dispatchers,
            ioDispatcher,
        )
    }
}
