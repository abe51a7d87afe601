/*
 * Koin factory creating a ValueHolder8 around the scope's DateLabelFormatter, the same dependency
 * that MatchStateFactory hands to ContentHolder4.
 */
package unnamed

import org.koin.core.scope.Scope
internal class SecondaryWrapperFactory : Function2<Scope, ParametersHolder, ValueHolder8> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): ValueHolder8 {
        return ValueHolder8(
            dependency = scope.get(
                null,
                DateLabelFormatter::class,
                null
            ) as DateLabelFormatter
        )
    }
}
