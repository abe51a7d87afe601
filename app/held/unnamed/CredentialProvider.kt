package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.CancellationSignal
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.GetCredentialException
import org.json.JSONException
import java.util.concurrent.Executor

/**
 * Contract for a credential backend. Results and errors arrive through the callback on the given
 * executor, not as return values.
 */
interface CredentialProvider {
    /**
     * Clears the user credentials from the credential provider.
     *
     * @param request the request to clear all the current credentials
     * @param cancellationSignal signal for observing cancellation requests
     * @param executor the callback will take place in this executor
     * @param callback the callback object to be notified of the response or error
     */
    fun onClearCredential(
        request: ClearCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: ResultCallback5<Void, ClearCredentialException>
    )

    /**
     * This can throw before any callback runs if the package lookup or JSON parsing fails, so
     * callers must handle both paths.
     */
    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: ResultCallback5<GetCredentialResponse, GetCredentialException>
    )

    /**
     * Callers check this to skip this provider when it reports itself unavailable.
     */
    fun isAvailableOnDevice(): Boolean
}
