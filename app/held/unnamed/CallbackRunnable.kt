/*
 * A Runnable whose run() picks a branch by kind and casts target and payload to that branch's
 * types.
 */
package unnamed

import android.net.Uri

// kind 0 notifies a media callback; any other kind reloads an HLS playlist
class CallbackRunnable(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,

    )
    : Runnable {

    override fun run() {
        if (kind == 0) {
            // The casts are unchecked, so a target or payload of the wrong type throws
            // ClassCastException only when the runnable runs.
            val callback = target as MediaCallback
            val holder = payload as MediaLoaderHolder
            holder.mediaLoader
            (callback as MediaCallbackImpl).notifyCallback()
        } else {
            val callback = target as com.google.android.exoplayer2.source.hls.playlist.a.b
            val uri = payload as Uri
            callback.apply {
                // The flag is cleared before b runs with the Uri.
                i = false
                b(uri)
            }
        }
    }
}
