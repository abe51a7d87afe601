/*
 * Builds a DateMapper2 from a dependency scope. It fetches locale info, the preferences manager,
 * the config manager, the clock provider and the time zone, each by class with no qualifier, and
 * passes them in that constructor order.
 */
package unnamed

import kotlinx.datetime.TimeZone

class ServicesFactory : Function2<Scope, DefinitionContext, DateMapper2> {
    override fun invoke(scope: Scope, parameters: DefinitionContext): DateMapper2 {
        val localeInfo = scope.get(null, LocaleInfo::class, null) as LocaleInfo
        val prefsManager = scope.get(null, PrefsManager::class, null) as PrefsManager
        val configManager = scope.get(null, ConfigManager::class, null) as ConfigManager
        val clockProvider = scope.get(null, ClockProvider::class, null) as ClockProvider
        val timeZone = scope.get(null, TimeZone::class, null) as TimeZone
        return DateMapper2(localeInfo, prefsManager, configManager, clockProvider, timeZone)
    }
}
