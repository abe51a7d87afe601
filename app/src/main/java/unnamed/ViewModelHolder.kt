/*
 * Koin module that registers FollowingViewModel, built from four dependencies resolved by type.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ViewModelHolder {
    val factory = module {
        viewModel {
            FollowingViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
