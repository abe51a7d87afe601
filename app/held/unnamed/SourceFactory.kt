package unnamed

internal class SourceFactory : Function2<Scope2, ParametersHolder, ScoreboardMapper> {
    override fun invoke(
        scope: Scope2,
        it: ParametersHolder
    ): ScoreboardMapper {
        // matchStateLabelMapper is filled from the LabelProvider2 binding; parameters are ignored.
        return ScoreboardMapper(matchStateLabelMapper = scope.get(
            null,
            LabelProvider2::class,
            null
        ) as LabelProvider2)
    }
}
