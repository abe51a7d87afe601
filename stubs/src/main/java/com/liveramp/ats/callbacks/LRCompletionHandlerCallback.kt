// Stand-in for the LiveRamp ATS SDK's completion callback (com.liveramp.ats.callbacks.LRCompletionHandlerCallback,
// not served here).
package com.liveramp.ats.callbacks

import com.liveramp.ats.model.LRError

fun interface LRCompletionHandlerCallback {
    /** Called once an initialization ends: success, or the error that stopped it. */
    fun callback(success: Boolean, error: LRError?)
}
