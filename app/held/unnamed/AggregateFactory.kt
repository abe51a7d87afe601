/*
 * Koin factory that builds a MatchSectionBuilder by resolving each of its nine collaborators from
 * the given scope by class, with the other lookup arguments null. Several of those types are
 * produced by the other factories alongside it (ReaderFactory, LoaderFactory, SourceFactory,
 * EmptyStateFactory, ScopedBridgeFactory), so all of them must be resolvable before this runs,
 * since Koin's get throws when a definition is missing.
 */
package unnamed

import org.koin.core.scope.Scope
internal class AggregateFactory : Function2<Scope, ParametersHolder, MatchSectionBuilder> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): MatchSectionBuilder {
        // Argument names do not always match the resolved type: adSlotMapper receives the
        // ScoreboardMapper binding.
        return MatchSectionBuilder(
            api = scope.get(
                null,
                Api::class,
                null
            ) as Api, policy = scope.get(
                null,
                Policy::class,
                null
            ) as Policy, settingReader = scope.get(
                null,
                SettingReader::class,
                null
            ) as SettingReader, contentHolder = scope.get(
                null,
                ContentHolder::class,
                null
            ) as ContentHolder, adSlotMapper = scope.get(
                null,
                ScoreboardMapper::class,
                null
            ) as ScoreboardMapper, placeholderListBuilder = scope.get(
                null,
                PlaceholderListBuilder::class,
                null
            ) as PlaceholderListBuilder, matchStatsMapper = scope.get(
                null,
                MatchStatsMapper::class,
                null
            ) as MatchStatsMapper, dateTimeParser = scope.get(
                null,
                DateTimeParser::class,
                null
            ) as DateTimeParser, legalLinksProvider = scope.get(
                null,
                LegalLinksProvider::class,
                null
            ) as LegalLinksProvider,
        )
    }
}
