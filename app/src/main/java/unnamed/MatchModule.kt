package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The match destination's view model over the tree's match page fetcher; each page's refresh
 * scheduler (the tree's DelayedActionScheduler on the system clock) is stopped when its view model is cleared.
 */
val matchModule = module {
    factory<RefreshScheduler> {
        DelayedActionScheduler(CoroutineScope(Dispatchers.Main), TimeProvider { TimestampMilliseconds(System.currentTimeMillis()) })
    }
    viewModel { (matchUuid: MatchUuid) ->
        val scheduler: RefreshScheduler = get()
        PartialMatchPageViewModel(matchUuid, MatchPageFetcher(get(), get(), matchUuid, get(), scheduler, get()), scheduler, get(), get())
    }
}
