/*
 * Registers a DI module that builds EmailLoginViewModel, with each of its six constructor
 * arguments resolved by get().
 */
package unnamed

object ViewModelFactories{
    val viewModelFactory: DependencyModule = UrlUtils3.module {
        viewModel<EmailLoginViewModel> {
            EmailLoginViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
            )
        }
    }
}
