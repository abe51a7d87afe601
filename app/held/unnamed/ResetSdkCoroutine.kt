/*
 * Returns the ATS helper's shared static state to an uninitialized form. It sets the status to
 * NOT_INITIALIZED, clears one flag and many fields, and passes a RESET event to the helper. It
 * then logs that the SDK must be initialized again before use.
 */
package unnamed

import com.liveramp.ats.model.LREvent
import com.liveramp.ats.model.SdkStatus
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.resetSdk() {
    LRAtsManagerHelper.j()
    LRAtsManagerHelper.r = SdkStatus.NOT_INITIALIZED
    LRAtsManagerHelper.s = null
    LRAtsManagerHelper.u = null
    LRAtsManagerHelper.v = false
    LRAtsManagerHelper.e()
    LRAtsManagerHelper.n = null
    LRAtsManagerHelper.o = null
    LRAtsManagerHelper.h = null
    LRAtsManagerHelper.g = null
    LRAtsManagerHelper.j = null
    LRAtsManagerHelper.k = null
    LRAtsManagerHelper.l = null
    LRAtsManagerHelper.m = null
    LRAtsManagerHelper.p = null
    LRAtsManagerHelper.f = null
    LRAtsManagerHelper.i = null
    LRAtsManagerHelper.l(LREvent.RESET)
    logWarning("LRAts SDK has been reset. Please initialize it in order to start using it again.")
}
