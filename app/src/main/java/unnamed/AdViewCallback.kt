/*
 * Callbacks that an ad web view host provides for load errors, finished pages, crashes, leaving
 * the app, expansion mode and context.
 */
package unnamed

import android.content.Context
import android.webkit.WebView

internal interface AdViewCallback {
    fun onLoadError()
    fun onPageFinished(str: String, wv: WebView?)
    fun isTwoPartExpand(): Boolean
    fun onCrash(wv: WebView, crash: StringBuilder, source: String)
    fun onAdLeftApplication()
    val adViewContext: Context
}
