/*
 * Takes the value from a one-shot boolean event and, only when it is true, starts the login flow
 * with the fragment's context and theme argument.
 */
package unnamed

internal class ThemeEventHandler(
    private val fragment: AdsFragment
) : (OneShotValue<Boolean>) -> Unit {
    override fun invoke(event: OneShotValue<Boolean>) {
        if (event.take() == true) {
            (fragment.viewModel as AdsViewModel).adsProvider.startLoginFlow(
                fragment.requireContext(),
                fragment.args.themeParams.theme
            )
        }
    }
}
