/*
 * Registers BottomTabsManager as a Koin singleton, so one instance is shared; its nine arguments
 * resolve by type.
 */
package unnamed

import org.koin.core.module.Module

internal fun Module.bottomTabsManagerDefinition() {
    single {
        BottomTabsManager(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
