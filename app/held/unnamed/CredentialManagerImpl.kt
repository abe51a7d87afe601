/*
 * Routes credential get and clear requests to a provider that ProviderRegistry looks up at call
 * time. Each call builds a fresh registry, so no provider is kept between calls. When no provider
 * is found, the callback gets a configuration exception and nothing else happens. Otherwise the
 * request, cancellation signal, executor and callback are passed to the provider unchanged.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.CancellationSignal
import androidx.credentials.exceptions.ClearCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import org.json.JSONException

class CredentialManagerImpl(val context: Context) : CancelableRequester {

    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    override fun performAction(
        context: Activity,
        request: GetCredentialRequest,
        signal: CancellationSignal?,
        executor: DirectExecutor,
        callback: CredentialResultCallback
    ) {
        // The lookup uses the Activity argument, which shadows the class's context property.
        val getCredProvider = ProviderRegistry(context).findProvider()

        if (getCredProvider == null) {
            callback.onError(
                GetCredentialProviderConfigurationException(
                    "getCredentialAsync no provider dependencies found - please ensure the " +
                            "desired provider dependencies are added"
                )
            )
            // Returning here keeps onGetCredential from running after onError.
            return
        }
        getCredProvider.onGetCredential(context, request, signal, executor, callback)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun startQuery(
        request: ClearCredentialRequest,
        signal: CancellationSignal?,
        executor: DirectExecutor,
        callback: ResultCallback
    ) {
        // Unlike performAction, this lookup uses the context given to the constructor.
        val clearCredProvider = ProviderRegistry(context).findProvider()
        if (clearCredProvider == null) {
            callback.onError(
                ClearCredentialProviderConfigurationException(
                    "clearCredentialStateAsync no provider dependencies found - please ensure the " +
                            "desired provider dependencies are added"
                )
            )
            return
        }
        clearCredProvider.onClearCredential(request, signal, executor, callback)
    }
}
