package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The More, contact and account pages' definitions. */
val moreModule = module {
    viewModel { TabsViewModel(get(), get<FirebaseServices>().getAuth(), ScreenNavigator(), TabsStateHolder(MoreTracker(AnalyticsTracker5(get())))) }
}
