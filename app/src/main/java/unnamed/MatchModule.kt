package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The match destination's view model. */
val matchModule = module {
    viewModel { (matchUuid: MatchUuid) -> PartialMatchPageViewModel(get(), get(), matchUuid) }
}
