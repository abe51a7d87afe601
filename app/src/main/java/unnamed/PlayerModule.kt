package unnamed

import android.os.Bundle
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The player page's view model (CommonPlayerPageViewModel for the "playerUuid" in the page's arguments), its navigation and its parts; the archive page's; the FC player page's and its video player's parts. */
val playerModule = module {
    viewModel<BaseViewModel2> { (arguments: Bundle?) ->
        val playerUuid = PlayerUuid(arguments?.getString("playerUuid").orEmpty())
        // The tab to open first, under the argument name PlayerArgsOrResetAction reads.
        val initialTab = arguments?.getString("playerLinkingTab")?.let(PlayerPageTab::valueOf)
        CommonPlayerPageViewModel(null, playerUuid, initialTab, get(), get(), FollowUseCase(playerUuid, get(), get()), get(), AnalyticsTracker6(get()), get(), get())
    }
    // A player row's tap (lineups, competition and team lists) opens the player page.
    single<RequestHandler2> { PlayerPageNavigator(get()) }
    factory { PlayerRepository(get(), get()) }
    factory { RepositoryHolder(SettingsSnapshot(AppSettings(get()))) }
    factory<PlayerPageLogger>(definition = PlayerPageLoggerFactory(2))
    viewModel { RefreshController(get(), get(), get()) }
    viewModel { VideoPlayerViewModel(get(), get()) }
    factory { PlaybackStateListener() }
    factory { SurfaceController() }
    factory<PlaybackPreferences> { NoOpVideoPlayer(androidContext()) }
    factory { PlaybackAnalytics() }
    factory { MediaStateHolder(PlayerProvider(androidContext())) }
}
