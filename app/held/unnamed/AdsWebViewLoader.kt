/*
 * Builds a WebView for an ad from AdsWebViewData and places it in the holder's web ad container,
 * but only while the fragment is resumed. Config, context, postId and adsManager come from the
 * fragment's adsWebView. The new WebView is stored back on the fragment and the fragment is
 * exposed to page scripts. The container is always cleared before anything is added.
 */
package unnamed

import android.view.Gravity
import android.webkit.WebView
import android.widget.FrameLayout
import landaZo.core.R
import landaZo.core.domain.model.config.AdsWebViewData

class AdsWebViewLoader(
  val binding: AdsViewHolder,
  val fragment: AdsFragment
) : (AdsWebViewData) -> Unit {
  override fun invoke(data: AdsWebViewData) {
    // Returns before touching any view, so a fragment that is not resumed keeps whatever ad is
    // already shown.
    if (fragment.isResumed.not()) return

    val webAdViewContainer = binding.landazoCorePublisherWebAdView

    val webView = with(fragment.adsWebView) {
      // If webViewConfig or data is null the whole block yields null, and the container is then
      // cleared and left empty.
      webViewConfig?.let { webViewConfig ->
        data?.let { adObject ->
          WebView(context).apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            layoutParams =
              FrameLayout.LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.landazo_core_banner_ads_width),
                context.resources.getDimensionPixelSize(R.dimen.landazo_core_banner_ads_height),
                Gravity.CENTER
              )
            webViewClient = AdsWebViewClient(this@with)
            settings.javaScriptEnabled = true
            val id = postId

            adsManager.onAdClosed(id)
            adsManager.onAdClicked(id)

            // A url takes priority over html; when both are null a blank WebView is still added to
            // the container.
            adObject.url?.let { loadUrl(it) } ?: adObject.html?.let { html ->
              loadDataWithBaseURL(
                null,
                html,
                "text/html",
                "UTF-8",
                null
              )
            }
          }
        }
      }
    }

    // Clearing runs even when no WebView was built, so a stale ad never stays next to a new one.
    webAdViewContainer.removeAllViews()
    webView?.let { web ->
      this@AdsWebViewLoader.fragment.webView = web
      // Page scripts reach the fragment under the name LandaZo_Android_JS.
      web.addJavascriptInterface(fragment, "LandaZo_Android_JS")
      webAdViewContainer.addView(web)
    }
  }
}
