/*
 * Memoizes span objects per annotation in weak-keyed maps. Repeated lookups with an equal key
 * return the same span instance, and an entry can be dropped once its key is no longer strongly
 * held elsewhere.
 */
package unnamed

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import java.util.WeakHashMap

class SpanCache {
    val clickableSpans = WeakHashMap<AnnotatedString.Range<LinkAnnotation>, ActionClickableSpan>()

    /**
     * Reuse depends on the equality of ranges, not on their identity.
     */
    fun getClickableSpan(range: AnnotatedString.Range<LinkAnnotation>): ClickableSpan {
        return clickableSpans.getOrPut(range) {
            ActionClickableSpan(range.item)
        }
    }

    val urlSpansByRef = WeakHashMap<AnnotatedString.Range<LinkAnnotation.Url>, URLSpan>()

    fun getUrlSpan(range: AnnotatedString.Range<LinkAnnotation.Url>): URLSpan {
        return urlSpansByRef.getOrPut(range) {
            URLSpan(range.item.url)
        }
    }

    val urlSpansByLink = WeakHashMap<UrlAnnotation, URLSpan>()

    fun getUrlSpanFor(urlAnnotation: UrlAnnotation): URLSpan {
        return urlSpansByLink.getOrPut(urlAnnotation) {
            URLSpan(urlAnnotation.getUrl())
        }
    }
}
