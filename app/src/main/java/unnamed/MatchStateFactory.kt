/*
 * Koin factory creating a ContentHolder4 whose state is the DateLabelFormatter that
 * CombinedStateFactory builds.
 */
package unnamed

import org.koin.core.scope.Scope
internal class MatchStateFactory : Function2<Scope, ParametersHolder, ContentHolder4> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): ContentHolder4 {
        return ContentHolder4(
            state = scope.get(
                null,
                DateLabelFormatter::class,
                null
            ) as DateLabelFormatter
        )
    }
}
