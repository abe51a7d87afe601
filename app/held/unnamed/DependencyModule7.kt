/*
 * Declares two Koin modules: one singleton EmptyProvider, and a MonetizationRepository built anew
 * per injection from monetization status and remote config.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

public val emptyProviderModule: Module = module {
        single { EmptyProvider() }
}

public val monetizationModule: Module = module {
        factory { MonetizationRepository(
                get<MonetizationStatus>(),
                get<RemoteConfig>(),
                ) }
}
