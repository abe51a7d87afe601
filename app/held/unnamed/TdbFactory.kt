/*
 * Koin definition that builds a MapTallyCounter from the ImageUrlProvider and RowMapper registered
 * in the given scope, both looked up without a qualifier or parameters.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

object TdbFactory : Function2<Scope, ParametersHolder, MapTallyCounter> {
    override fun invoke(eventContext: Scope, parametersHolder: ParametersHolder): MapTallyCounter {
        return MapTallyCounter(
            matchToDbMapper = (eventContext.get(qualifier = null, ImageUrlProvider::class, parameters = null) as ImageUrlProvider),
            throwableMapper = (eventContext.get(qualifier = null, RowMapper::class, parameters = null) as RowMapper)
        )
    }
}
