/*
 * A Disposable that clears the shared WebView reference so that later lookups get null.
 */
package unnamed

import androidx.compose.ui.node.Ref

import android.webkit.WebView

class WebViewDisposableHandle(val view: Ref<WebView>) : Disposable {
  override fun dispose() {
    view.value = null
  }

}
