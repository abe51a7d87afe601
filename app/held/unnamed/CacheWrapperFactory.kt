/*
 * Koin factory creating a UiModelMapper from the scope's MonetizationStatus; it mirrors
 * AltCacheWrapperFactory but yields a different mapper type.
 */
package unnamed

import org.koin.core.scope.Scope
internal class CacheWrapperFactory : Function2<Scope, ParametersHolder, UiModelMapper> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): UiModelMapper {
        return UiModelMapper(
            status = scope.get(
                null,
                MonetizationStatus::class,
                null
            ) as MonetizationStatus
        )
    }
}
