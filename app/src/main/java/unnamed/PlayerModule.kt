package unnamed

import android.os.Bundle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The player page's view model, built from the page's arguments; the archive page's. */
val playerModule = module {
    viewModel { (arguments: Bundle?) -> PlayerPageViewModel(arguments, get(), get(), get()) }
    viewModel { RefreshController(get(), get(), get()) }
}
