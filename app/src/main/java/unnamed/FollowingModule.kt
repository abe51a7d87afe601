package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The Koin definitions of the Following destination (the FollowingModule that held code names doesn't build) and
 * of My Feed's tabbed screen and its settings.
 */
val followingModule = module {
    factory { FollowingDataRepository(get(), get()) }
    factory { FollowingAnalytics(get()) }
    factory { FollowingNavigator() }
    factory { PagingRepository(get(), get()) }
    viewModel { MyFeedViewModel(get(), MyFeedAnalytics(get())) }
    viewModel { StateViewModel(get(), ScreenNavigator(), get()) }
}
