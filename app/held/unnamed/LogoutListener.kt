/*
 * Handles logout outcomes: a failure is sent to analytics, ExceptionUtils and a non-fatal report,
 * and a success logs all initial state versions.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import landaZo.common.SpotException

class LogoutListener(private val logoutManager: LogoutManager) : pue {

    override fun a(exception: SpotException) {
        logoutManager.analytics.logException()
        ExceptionUtils.logException(exception)
        logoutManager.errorReporter.onError(FcNonFatalException(LandaZoNonFatalType.LogoutError, cause = exception), false)
    }

    override fun onSuccess() {
        logoutManager.analytics.logAllInitialStateVersions()
    }
}
