package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The Koin definitions of the Following destination (the tree's FollowingModule doesn't build). */
val followingModule = module {
    factory { FollowingDataRepository(get(), get()) }
    factory { FollowingAnalytics(AnalyticsTracker5(get())) }
    factory { FollowingNavigator() }
    viewModel { FollowingViewModel(get(), get(), get(), AnalyticsTracker5(get())) }
}
