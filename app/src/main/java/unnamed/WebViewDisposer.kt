/*
 * Clears the referenced WebView's cache, form data, history and SSL preferences, then nulls the
 * reference.
 */
package unnamed

import android.webkit.WebView

class WebViewDisposer(val ref: MutableRef<WebView?>) : Disposable {
    override fun dispose() {
        ref.value?.clearCache(true)
        ref.value?.clearFormData()
        ref.value?.clearHistory()
        ref.value?.clearSslPreferences()
        ref.value = null
    }
}
