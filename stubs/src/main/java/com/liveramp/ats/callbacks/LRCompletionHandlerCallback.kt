// Stand-in for the LiveRamp ATS SDK's completion callback (com.liveramp.ats.callbacks.LRCompletionHandlerCallback,
// not served here). The SDK's error class is the app's `LrError`, so the stand-in hands over its message.
package com.liveramp.ats.callbacks

fun interface LRCompletionHandlerCallback {
    /** Called once an initialization ends: success, or the message of the error that stopped it. */
    fun callback(success: Boolean, errorMessage: String?)
}
