/*
 * Turns a callback-style fragment request into a coroutine result. Success resumes the
 * continuation with the fragment. An error is reported as a non-fatal UI error and then resumes it
 * with null.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import landaZo.common.SpotException

internal class FragmentResultCallback(
    private val host: SsoHandler,
    private val continuation: Continuation<Fragment?>
) : ResultCallback3<Fragment> {

    override fun onError(e: SpotException) {
        host.errorReporter.report(FcNonFatalException(error = ErrorType.UiError, cause = e), false)

        // Resuming with null hands the waiting caller no fragment instead of an exception; each
        // path resumes exactly once.
        continuation.resume(null)

    }

    override fun onSuccess(result: Fragment) {
        continuation.resume(result)
    }
}
