package unnamed

import org.koin.core.module.Module

internal fun Module.bottomTabsManagerDefinition() {
    // Single: one shared instance per Koin container, and all nine dependencies must resolve at
    // its first lookup.
    single {
        BottomTabsManager(
            configurationDataSource = get(),
            remoteConfig = get(),
            labelFormatter = get(),
            urlNormalizer = get(),
            bottomTabsFeatureFlag = get(),
            feedConfigurationDataSource = get(),
            stateModel = get(),
            homeRepository = get(),
            coroutineScopeHolder = get(),
        )
    }
}
