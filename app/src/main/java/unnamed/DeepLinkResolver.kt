/*
 * Turns a deep link string into a navigation target chosen by its host. Content links need a uuid
 * and a content type. Match links need a uuid and may carry a tab. Web links need a url, which is
 * normalized before use. A known host whose required parameters are missing gives null and reports
 * a non-fatal error. An unknown host gives null with no report.
 */
package unnamed

import android.net.Uri
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

class DeepLinkResolver(
    private val urlMapper: UrlNormalizer,
    private val errorReporter: ErrorHandler,
    private val analyticsSink: Logger2,
    private val urlValidator: KeyedSourceFactory,
) : NameResolver {

    override fun resolve(deeplink: String): DeepLinkTarget? {
        val uri = Uri.parse(deeplink)

        // Unknown hosts are ignored without reporting an error
        val deepLinkHost = DeepLinkHost.fromHost(uri.host) ?: return null

        val deeplinkTarget = when (deepLinkHost) {
            DeepLinkHost.Content -> {
                // A missing uuid or contentType gives null here. So does a contentType that
                // fromValue maps to null.
                uri.getQueryParameter("uuid")
                    ?.let { uuid ->
                        uri.getQueryParameter("contentType")
                            ?.let { ContentType.fromValue(it) }
                            ?.let { contentType -> DeepLinkTarget.ContentDeepLink(ContentUuid(uuid), contentType) }
                    }
            }

            DeepLinkHost.Match -> {
                val uuid = uri.getQueryParameter("uuid")
                val tab = uri.getQueryParameter("tab")
                uuid?.let { DeepLinkTarget.MatchDeepLink(MatchUuid(it), tab) }
            }

            DeepLinkHost.Web -> {
                // urlValidator classifies the raw url. An InternalLoadingScreen result gives an
                // untitled web link. Any other result gives a titled link, and its title stays
                // null when the query has no title.
                uri.getQueryParameter("url")
                    ?.let { url ->
                        when (urlValidator.create(url)) {
                            is NavigationTarget.InternalLoadingScreen -> {
                                urlMapper.normalize(url).run { DeepLinkTarget.WebDeepLink(this) }
                            }

                            else -> {
                                val title = uri.getQueryParameter("title")
                                urlMapper.normalize(url).run { DeepLinkTarget.TitledDeepLink(this, title) }
                            }
                        }
                    }
            }
        }

        if (deeplinkTarget == null) {
            errorReporter.onError(
                FcNonFatalException(
                    error = ErrorCode.NotificationsDeeplinkError,
                    additionalMessage = "Deeplink not supported: $deeplink",
                ),
                false,
            )
        }

        return deeplinkTarget
    }
}
