/*
 * Koin factory building a DateLabelFormatter from the scope's AbSettingRepository and
 * SecuredGetSetting. MatchStateFactory and SecondaryWrapperFactory both request this formatter, so
 * their creation depends on this binding.
 */
package unnamed

import org.koin.core.scope.Scope
internal class CombinedStateFactory : Function2<Scope, ParametersHolder, DateLabelFormatter> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): DateLabelFormatter {
        return DateLabelFormatter(
            abSettingRepository = scope.get(
                null,
                AbSettingRepository::class,
                null
            ) as AbSettingRepository,
            securedGetSetting = scope.get(
                null,
                SecuredGetSetting::class,
                null
            ) as SecuredGetSetting
        )
    }
}
