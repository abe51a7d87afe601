/*
 * Koin factory building a DateLabelMapper from five scope lookups. One of them is the
 * MatchSectionBuilder produced by AggregateFactory, so resolving this also requires every binding
 * that AggregateFactory needs.
 */
package unnamed

import org.koin.core.scope.Scope
internal class PlaybackFactory : Function2<Scope, ParametersHolder, DateLabelMapper> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): DateLabelMapper {
        // Names and types differ here: searchTeamsUseCase receives MatchSectionBuilder, and
        // abFlagRepository receives LegalLinksProvider.
        return DateLabelMapper(
            searchTeamsUseCase = scope.get(
                null,
                MatchSectionBuilder::class,
                null
            ) as MatchSectionBuilder,
            abSettingRepository = scope.get(
                null,
                AbSettingRepository::class,
                null
            ) as AbSettingRepository,
            securedGetSetting = scope.get(
                null,
                SecuredGetSetting::class,
                null
            ) as SecuredGetSetting, getSettings = scope.get(
                null,
                SettingsGetter::class,
                null
            ) as SettingsGetter, abFlagRepository = scope.get(
                null,
                LegalLinksProvider::class,
                null
            ) as LegalLinksProvider
        )
    }
}
