/*
 * Koin factory creating a SettingReader from the scope's AbSettingRepository; AggregateFactory
 * pulls this reader in when it builds MatchSectionBuilder.
 */
package unnamed

import org.koin.core.scope.Scope
internal class ReaderFactory : Function2<Scope, ParametersHolder, SettingReader> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SettingReader {
        return SettingReader(
            abSettingRepository = scope.get(
                null,
                AbSettingRepository::class,
                null
            ) as AbSettingRepository
        )
    }
}
