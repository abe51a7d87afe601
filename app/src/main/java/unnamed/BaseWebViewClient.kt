/*
 * Base WebViewClient that gives subclasses a mutable pageLoaded flag, which starts as false.
 */
package unnamed

import android.webkit.WebViewClient

internal abstract class BaseWebViewClient : WebViewClient() {
    @JvmField
    var pageLoaded = false
}
