package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The ad views of the pages' ad rows (as the held ModuleInitializer5 binds them). */
val adsModule = module {
    single { AdRequestConfigurer(get()) }
    single<EventReporter> { DefaultEventReporter() }
    single<ScriptBridge> { OmScriptBridge(androidContext(), get()) }
    single<AdViewFactory> {
        DefaultAdViewFactory(get(), get(), get(), NoOpLifecycleListener(), get(), get(), get(), get(), get(), androidContext())
    }
}
