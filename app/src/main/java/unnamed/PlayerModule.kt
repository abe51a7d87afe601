package unnamed

import android.os.Bundle
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The player page's view model, built from the page's arguments; the archive page's; the FC player page's and its video player's parts. */
val playerModule = module {
    viewModel { (arguments: Bundle?) -> PlayerPageViewModel(arguments, get(), get(), get()) }
    viewModel { RefreshController(get(), get(), get()) }
    viewModel { VideoPlayerViewModel(get(), get()) }
    factory { PlaybackStateListener() }
    factory { SurfaceController() }
    factory { PlaybackPreferences(androidContext()) }
    factory { PlaybackAnalytics() }
    factory { PlayerSession(androidContext()) }
    factory { PlaybackErrorReporter() }
}
