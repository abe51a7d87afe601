/*
 * Koin definition lambda that resolves a ConsentManager from the scope, passing along the
 * definition parameters, and wraps it in a new ConsentChecker.
 */
package unnamed

import org.koin.core.scope.Scope
class ConsentCheckerFactory : Function2<Scope, ParametersHolder, ConsentChecker> {

    override fun invoke(scope: Scope, params: ParametersHolder): ConsentChecker {
        val consentManager =
            scope.get(
                null,
                DefinitionArgs.kotlinClass(scope, "\$this\$factory", params, "it", ConsentManager::class.java),
                null,
            ) as ConsentManager

        return ConsentChecker(consentManager)
    }
}
