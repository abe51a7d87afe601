/*
 * Starts an SSO flow when invoked. It uses the host's scope provider and the stored current user
 * name, and it reports the response through the given callback.
 */
package unnamed

import landaZo.common.model.StartSSOResponse
import landaZo.core.data.remote.model.responses.LandaZoResponse

internal class StartSsoInvoker(
    private val onCodeReceived: (codeResponse: LandaZoResponse<StartSSOResponse>) -> Unit,
    private val host: LandaZoSdkProvider
) : () -> Unit {

    override fun invoke() {
        val scopeProvider = host.scopeProvider
        val provider = host.sharedPreferencesProvider
        val currentUserName = provider.currentUserName
        val onCodeReceived = SsoResponseCallback(onCodeReceived)
        // The continuation runs on the host's scope provider, which is also passed to it as the
        // first argument.
        scopeProvider.execute(StartSsoContinuation(
            scopeProvider,
            currentUserName,
            "",
            onCodeReceived,
            null
        ))
    }
}
