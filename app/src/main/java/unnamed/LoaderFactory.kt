/*
 * Koin factory creating a ContentHolder from the scope's LabelProvider2, for AggregateFactory's
 * MatchSectionBuilder to consume.
 */
package unnamed

import org.koin.core.scope.Scope
internal class LoaderFactory : Function2<Scope, ParametersHolder, ContentHolder> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): ContentHolder {
        return ContentHolder(content = scope.get(
            null,
            LabelProvider2::class,
            null
        ) as LabelProvider2)
    }
}
