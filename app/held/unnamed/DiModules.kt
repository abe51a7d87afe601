/*
 * Registers a factory, so each injection builds a new ClubInfo from four resolved dependencies.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

val diModule: Module = module {
    factory {
        ClubInfo(
            get<ClubConfig>(),
            get(),
            get<ClubDataSource>(),
            get<ErrorHandler>(),
        )
    }
}
