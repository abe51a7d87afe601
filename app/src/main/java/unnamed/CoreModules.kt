/*
 * Koin module registering one FeedbackWidgetManager singleton, created lazily on first request
 * from six dependencies resolved from the same container.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module
import kotlinx.coroutines.CoroutineScope

/**
 * Dependency injection module.
 */
val appModule: Module = module {

    single {
        FeedbackWidgetManager(
            get<RemoteConfig>(),
            get<PreferencesStore>(),
            get<ClubInfo>(),
            get<StateHolder4>(),
            get<CoroutineScope>(),
            get<Logger2>()
        )
    }

}
