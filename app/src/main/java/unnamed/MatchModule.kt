package unnamed

import android.os.Bundle
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The match page's view model (MatchPageFragment's arguments) over the match page fetcher; each page's refresh
 * scheduler (DelayedActionScheduler on the system clock) is stopped when its view model is cleared.
 */
val matchModule = module {
    factory<RefreshScheduler> {
        DelayedActionScheduler(CoroutineScope(Dispatchers.Main), TimeProvider { TimestampMilliseconds(System.currentTimeMillis()) })
    }
    viewModel { (arguments: Bundle?) ->
        // Throws if the page was started without a "matchUuid" argument.
        val matchUuid = MatchUuid(arguments?.getString("matchUuid")!!)
        val scheduler: RefreshScheduler = get()
        MatchPageViewModel(matchUuid, MatchPageFetcher(get(), get(), matchUuid, get(), scheduler, get()), scheduler, get(), get())
    }
    // The match page's team taps (ScreenNavigator's requests, performed on the main graph).
    single { ScreenNavigator().also { get<DeeplinkNavigator>().perform(it) } }
    factory<MatchListNavigator>(definition = MatchListNavigatorFactory(2))
}
