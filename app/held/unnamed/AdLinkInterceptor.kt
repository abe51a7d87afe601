/*
 * Routes each link tapped in an ad WebView to a screen inside the app instead of letting the
 * WebView load it. shouldOverrideUrlLoading passes the URL to linkResolver, which turns it into a
 * LinkTarget. Articles and errors then go to navigator, match pages go to matchPageOpener, and
 * every other target goes to otherUrlHandler. onPageFinished only forwards the page-loaded event
 * to pageFinishedCallback.
 */
package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

class AdLinkInterceptor(
    val linkResolver: KeyedSourceFactory,
    val navigator: CompositionKey,
    val pageFinishedCallback: ClickHandler,
    val otherUrlHandler: (String) -> Unit,
    val matchPageOpener: MatchLoader
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageFinishedCallback()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // If request is null, calling toString on the null Uri gives the text "null", and that
        // text passes through the checks below like any other URL.
        val url = request?.url.toString()

        // file:// URLs are consumed without any handling
        if (url.startsWith("file://")) return true

        when (val target: LinkTarget = linkResolver.create(url)) {
            is ArticleTarget -> {
                val articleDetailPayload = ArticleDetailPayload(
                    ContentId(target.uuid),
                    LayoutTypeMapper.toLayoutType(target.contentType),
                    target.editionCode,
                )
                navigator.navigate(
                    ArticleDetailsDestinations.createDestination(
                        articleDetailPayload,
                        listOf(articleDetailPayload),
                        false,
                    ),
                    false,
                )
            }
            is MatchPageTarget -> {
                matchPageOpener.observe(
                    matchUuid = MatchUuid(target.uuid),
                    competitionUuid = null,
                    token = target.type,
                    formFollowNotificationFlag = true,
                )
            }
            ErrorTarget -> {
                navigator.navigate(ErrorDestinations.createDestination(null), true)
            }
            else -> {
                otherUrlHandler(url)
            }
        }
        // Every branch ends here with true, so the WebView never loads the URL itself and all
        // navigation is done by the handlers above.
        return true
    }
}
