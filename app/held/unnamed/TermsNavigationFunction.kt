/*
 * Reports a terms navigation event to analytics with the session's source.
 */
package unnamed

class TermsNavigationFunction(
    private val viewModel: TermsViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.analytics.onTermsNavigation(
            viewModel.session.source,
        )
    }
}
