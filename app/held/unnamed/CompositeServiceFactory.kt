/*
 * Koin factory assembling a CompositeService from five scope lookups: DateTimeParser,
 * AbSettingRepository, Database, PermissionDataSource and MonetizationStatus. Each is fetched by
 * class, so a missing binding for any one of them makes creation fail.
 */
package unnamed

import org.koin.core.scope.Scope
internal class CompositeServiceFactory : Function2<Scope, ParametersHolder, CompositeService> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): CompositeService {
        // The settingsRepository argument is filled with the Database binding, not a repository
        // type.
        return CompositeService(
            dateTimeParser = scope.get(
                null,
                DateTimeParser::class,
                null
            ) as DateTimeParser,
            abSettingRepository = scope.get(
                null,
                AbSettingRepository::class,
                null
            ) as AbSettingRepository,
            settingsRepository = scope.get(
                null,
                Database::class,
                null
            ) as Database, permissionDataSource = scope.get(
                null,
                PermissionDataSource::class,
                null
            ) as PermissionDataSource, status = scope.get(
                null,
                MonetizationStatus::class,
                null
            ) as MonetizationStatus
        )
    }
}
