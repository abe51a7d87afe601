/*
 * Registers a Koin factory, so each injection builds a new PageInteractor from resolved
 * dependencies.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

public val KoinModule: Module = module {
    factory {
        PageInteractor(
            pageFetcher = get(),
            dispatchers = get(),
            textInputController = get(),
        )
    }
}
