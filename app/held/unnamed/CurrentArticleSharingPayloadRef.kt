/*
 * Builds the sharing payload for the page currently selected in ContentAccess, or returns null
 * when that page cannot be shared.
 */
package unnamed

import kotlin.text.isBlank

class CurrentArticleSharingPayloadRef(
    receiver: ContentAccess,
) : u97(
    0,
    receiver,
    ContentAccess::class.java,
    "getCurrentArticleSharingPayload",
    "getCurrentArticleSharingPayload()Lcom/nornera/android/feature/editorial/ui/screens/details/common/model/ArticleSharingPayload;",
    0,
), () -> Any? {
    override fun invoke(): Any? {
        val owner = receiver as ContentAccess
        val currentPagerInfo = owner.pages[owner.selectedPage.value]
        // The nullable cast admits only a missing page or an ArticlePagerInfo.
        val articlePagerInfo = currentPagerInfo as ArticlePagerInfo?
        val sharableInfo: ArticlePagerInfo? = if (articlePagerInfo == null || articlePagerInfo.url.isBlank() || articlePagerInfo.headline.isBlank()) {
            null
        } else {
            articlePagerInfo
        }
        if (sharableInfo != null) return ArticleContent2(sharableInfo.url, sharableInfo.headline)
        return null
    }
}
