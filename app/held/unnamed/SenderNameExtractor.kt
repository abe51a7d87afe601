/*
 * Extracts a credential segment from the raw URL text.
 */
package unnamed

class SenderNameExtractor(private val source: ParsedUrl) : Function0<String?> {
    override fun invoke(): String? {
        // Returns null when there is no password and an empty string when it is empty.
        return source.password?.let {
            if (it.isEmpty()) return@let ""

            val schemePartLength = source.protocol.content.length

            // Skips the "://" that follows the scheme.
            val startIndex = schemePartLength + 3
            val origin = source.urlString
            val nameStartIndex = origin.indexOf(':', startIndex) + 1
            origin.substring(nameStartIndex, origin.indexOf('@'))
        }
    }
}
