package unnamed

import android.net.Uri

/** Turns a URL as a link carries it into the form the app opens. */
fun interface UrlNormalizer {
    fun normalize(url: String): String
}

/** Trims the URL and lower-cases its scheme (Uri.normalizeScheme). */
class SchemeUrlNormalizer : UrlNormalizer {
    override fun normalize(url: String): String = Uri.parse(url.trim()).normalizeScheme().toString()
}
