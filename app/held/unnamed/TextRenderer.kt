/*
 * Formats the time parsed from input; empty input returns an empty string, and a null parse result
 * uses fallbackProvider's value instead.
 */
package unnamed

@ClassMarker
internal class TextRenderer(
    private val renderer: StringFormatter,
    private val mentionLookup: DateParser,
    private val fallbackProvider: FallbackProvider,
) {
    fun renderText(input: String): String {
        if (input.isEmpty()) return ""
        val timestamp = mentionLookup.parseIsoToMillis(input) ?: fallbackProvider.getProvider()
        return renderer.format(timestamp)
    }
}
