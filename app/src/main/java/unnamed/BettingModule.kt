package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The Betting tab's parts (BettingComposeFragment); nothing gives a partner id, so BettingViewModel runs the page. */
val bettingModule = module {
    single { PartnerIdProvider { null } }
    single<MonetizationStatus> { CommonBettingFlag(getAll(), Logger(), AppCoroutineScope()) }
    factory { AnalyticsProvider(get<Tracker>()) }
    factory { ViewStateHolder() }
    viewModel { BettingViewModel(get(), get()) }
    viewModel { PartnerBettingViewModel(get(), get()) }
}
