/*
 * Koin factory producing a new PlaceholderListBuilder with no dependencies; AggregateFactory
 * resolves it for MatchSectionBuilder.
 */
package unnamed

import org.koin.core.scope.Scope
internal class EmptyStateFactory : Function2<Scope, ParametersHolder, PlaceholderListBuilder> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): PlaceholderListBuilder {
        return PlaceholderListBuilder()
    }
}
