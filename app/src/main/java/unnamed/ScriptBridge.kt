/*
 * Declares a versioned component with start, stop, release and view-binding calls.
 */
package unnamed

import android.view.View

interface ScriptBridge {
    val version: String

    fun start()

    fun stop()

    fun release()

    fun bindView(webView: View, userId: String?)
}
