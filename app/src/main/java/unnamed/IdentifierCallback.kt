package unnamed

import android.util.Log
import com.liveramp.ats.callbacks.LRCompletionHandlerCallback

/**
 * The completion callback LiveRampAtsInitializer's identifier flow hands the ATS SDK's initialize: a failed
 * initialization is logged under the initializer's name.
 */
internal class IdentifierCallback(val initializer: LiveRampAtsInitializer) : LRCompletionHandlerCallback {
    override fun callback(success: Boolean, errorMessage: String?) {
        if (!success) Log.w(initializer::class.java.simpleName, "LiveRamp ATS initialization failed: ${LrError(errorMessage.orEmpty())}")
    }
}
