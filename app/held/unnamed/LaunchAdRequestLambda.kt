/*
 * Callback that, when invoked, launches a WebViewAdsContinuation for the given ad provider in the
 * view model's scope and forwards the exit-on-loaded flag.
 */
package unnamed

import landaZo.core.domain.appenum.AdProviderType

class LaunchAdRequestLambda(
    private val scope: BaseConversationViewModel,
    private val adProviderType: AdProviderType,
    private val shouldExitOnLoaded: Boolean,
) : Function0<Unit> {

    override fun invoke() {
        BaseViewModel.launchInScope(
            scope,
            WebViewAdsContinuation(adProviderType, scope, shouldExitOnLoaded, null),
        )
    }
}
