package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The player destination's view model. */
val playerModule = module {
    viewModel { (playerUuid: PlayerUuid) -> PlayerPageLoadViewModel(get(), get(), playerUuid) }
}
