/*
 * Tags a string as normal or bold; each subclass holds only the text.
 */
package unnamed

sealed class StyledText(open val text: String) {
    data class Normal(override val text: String): StyledText(text)
    data class Bold(override val text: String): StyledText(text)
}
