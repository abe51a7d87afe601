/*
 * Koin factory creating a RequestWrapper around the scope's DateTimeParser, the same parser type
 * that AggregateFactory and CompositeServiceFactory resolve.
 */
package unnamed

import org.koin.core.scope.Scope
internal class RequestWrapperFactory : Function2<Scope, ParametersHolder, RequestWrapper> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): RequestWrapper {
        return RequestWrapper(
            dateTimeParser = scope.get(
                null,
                DateTimeParser::class,
                null
            ) as DateTimeParser
        )
    }
}
