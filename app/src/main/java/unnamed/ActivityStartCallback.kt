/*
 * Connects a ResultCallback3 to a suspended caller. On success it starts the returned intent on
 * activity and resumes the caller with that intent. On error it logs the event, reports it as
 * non-fatal through owner, and resumes with null.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import landaZo.common.SpotException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ActivityStartCallback(
    private val activity: Activity,
    private val continuation: Continuation<Intent?>,
    private val owner: SsoController,
) : ResultCallback3<Intent> {
    override fun onError(exception: SpotException) {
        with(owner) {
            analytics.logEvent(exception.logException())
            errorReporter.onError(FcNonFatalException(ErrorCode.CommentsUiError, cause = exception), false)
        }
        continuation.resume(null)
    }

    override fun onSuccess(result: Intent) {
        activity.startActivity(result)
        continuation.resume(result)
    }
}
