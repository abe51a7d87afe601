package unnamed

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.Ref

/**
 * Builds the web page's WebView on [backgroundColor]: it loads [url], sets [isLoaded] once a page
 * has finished, hands links it can't load to [linkHandler], and is kept in [webViewRef] for back
 * and reload.
 */
class WebViewFactory(
    private val context: Context,
    private val backgroundColor: Color,
    private val webViewRef: Ref<WebView>,
    private val url: String,
    private val isLoaded: MutableState<Boolean>,
    private val javaScriptEnabled: Boolean,
    private val linkHandler: LinkHandler,
) : (Context) -> WebView {
    override fun invoke(viewContext: Context): WebView = WebView(context).apply {
        setBackgroundColor(backgroundColor.toArgb())
        settings.javaScriptEnabled = javaScriptEnabled
        webViewClient = object : BaseWebViewClient() {
            override fun onPageFinished(view: WebView, finishedUrl: String?) {
                pageLoaded = true
                isLoaded.value = true
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                linkHandler.handle(request.url)
        }
        webViewRef.value = this
        loadUrl(this@WebViewFactory.url)
    }
}
