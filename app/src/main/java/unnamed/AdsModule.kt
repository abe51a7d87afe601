package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The ad views of the pages' ad rows (the tree's ModuleInitializer5 binds them; it is held). */
val adsModule = module {
    single { AdRequestConfigurer(get()) }
    single<EventReporter> { DefaultEventReporter() }
    single<ScriptBridge> { OmScriptBridge(androidContext(), get()) }
    single<AdViewFactory> {
        DefaultAdViewFactory(get(), get(), get(), NoOpLifecycleListener(), get(), get(), get(), get(), get(), androidContext())
    }
}
