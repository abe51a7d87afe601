/*
 * Groups the text, style and layout settings for one text layout; as a data class, two inputs are
 * equal only when all ten fields are equal.
 */
package unnamed

data class TextLayoutInput(
    val text: AnnotatedString,
    val style: TextStyle,
    val placeholders: List<AnnotatedString.Range<Placeholder>>,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val density: Density,
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: FontFamily.Resolver,
    val constraints: Constraints
)
