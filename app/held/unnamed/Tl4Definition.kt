/*
 * Registers CoreInteractor as a factory, creating a new instance per resolution.
 */
package unnamed

import org.koin.core.module.Module

internal fun Module.coreInteractorDefinition() {
    factory {
        CoreInteractor(get(), get(), get())
    }
}
