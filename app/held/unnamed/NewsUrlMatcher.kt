/*
 * Resolves a URL to NavigationTarget.ErrorTarget when three tests on its processed path all pass.
 * Otherwise it resolves to null.
 */
package unnamed

import kotlin.collections.CollectionsKt
import kotlin.text.StringsKt

class NewsUrlMatcher : ValueResolver {
    override fun resolve(url: String): NavigationTarget? {
        val path = StringsKt.h0(UrlUtils2.normalize(url), "#")
        val isValidNewsFormat = path.split("/")
            .let { it.size in ALLOWED_SEGMENT_COUNTS } &&
            com.appsflyer.internal.s.a(
                "http[s]?:\\/\\/.*newsportal.*\\/$NEWS_PATH_PATTERN",
                path,
            ) &&
            CollectionsKt.W(path.split("/"))
                .run { toIntOrNull() != null || isEmpty() }

        return if (isValidNewsFormat) {
            NavigationTarget.ErrorTarget
        } else {
            null
        }
    }

    /**
     * The segment counts and the news pattern are shared by every instance.
     */
    companion object {
        @JvmField
        val ALLOWED_SEGMENT_COUNTS: List<Int> = CollectionUtils.listOfItems(4, 5)
        @JvmField
        val NEWS_PATH_PATTERN: String = "(news)\\??.*"
    }
}
