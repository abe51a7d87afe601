package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class ResolvedDependencyFactory(arity: Int) : Lambda(arity), Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): Any? {
        // A new ArticleDtoMapper is built per call; the ParametersHolder argument is ignored.
        return ArticleDtoMapper(scope.get<Config2>())
    }
}
