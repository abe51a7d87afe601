/*
 * Bundles the core interactor and bottom-tabs manager definitions into one Koin module.
 */
package unnamed

import org.koin.dsl.module

internal object CoreModule {
    val module = module {
        coreInteractorDefinition()
        bottomTabsManagerDefinition()
    }
}
