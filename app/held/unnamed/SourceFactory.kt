/*
 * Koin factory creating a ScoreboardMapper whose matchStateLabelMapper is the scope's
 * LabelProvider2; AggregateFactory passes it on as adSlotMapper.
 */
package unnamed

import org.koin.core.scope.Scope
internal class SourceFactory : Function2<Scope, ParametersHolder, ScoreboardMapper> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): ScoreboardMapper {
        return ScoreboardMapper(matchStateLabelMapper = scope.get(
            null,
            LabelProvider2::class,
            null
        ) as LabelProvider2)
    }
}
