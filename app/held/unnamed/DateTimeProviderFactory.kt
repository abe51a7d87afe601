/*
 * Builds a DateTimeViewModel from a Koin scope. The DateTimeSource is resolved by the class that
 * FactoryChecks returns after checking the passed parameters. The image URL provider and the
 * parser are resolved by class alone.
 */
package unnamed

import org.koin.core.scope.Scope
internal class DateTimeProviderFactory() : Function2<Scope, ParametersHolder, DateTimeViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DateTimeViewModel {
        return DateTimeViewModel(
            scope.get(null, FactoryChecks.checkParamsAndGetClass(scope, "\$this\$factory", parameters, "it", DateTimeSource::class.java), null) as DateTimeSource,
            scope.get(null, ImageUrlProvider::class, null) as ImageUrlProvider,
            scope.get(null, DateTimeParser::class, null) as DateTimeParser
        )
    }
}
