/*
 * Builds a new text layout result from the node's layout cache and appends it to the given list.
 * The style is the node's own style with its override color applied. It returns true when a result
 * was added. It returns false when the cache lacks a layout direction, a density, a paragraph or
 * paragraph intrinsics. The cached paragraph is only checked for presence, and the text is
 * measured again through a new MultiParagraph.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

class ItemListBuilder(val node: TextNode) : Lambda(1), (MutableList<TextLayoutResult>) -> Boolean {
    override fun invoke(commands: MutableList<TextLayoutResult>): Boolean {
        val context = node.getLayoutCache()
        val textStyle = node.style

        // Node style with the override color, or an unspecified color when none is set
        val finalTextStyle = TextStyle.copy(
            0,
            16777214,
            node.overrideColor?.produce() ?: ColorValue.UNSPECIFIED,
            0L,
            0L,
            0L,
            textStyle,
            null,
            null,
            null,
            null
        )

        val cmd: TextLayoutResult? = with(context) {
            val layoutDirection = layoutDirection
            if (layoutDirection != null) {
                val density = density
                if (density != null) {
                    val text = AnnotatedString(text, null, 6)
                    if ((paragraph != null) && (paragraphIntrinsics != null)) {
                        // The new layout is measured against a copy of the constraints the cache
                        // used last.
                        val textConstraints = ConstraintValues.copy(prevConstraints, 0, 0, 0, 0, 10)
                        val placeholders = DefinitionOptions.EMPTY
                        val resolver = fontFamilyResolver
                        val layoutInput = TextLayoutInput(
                            text,
                            finalTextStyle,
                            placeholders,
                            maxLines,
                            softWrap,
                            overflow,
                            density,
                            layoutDirection,
                            resolver,
                            textConstraints
                        )
                        // Measures with the overriding style instead of the cached one; the final
                        // flag is true only when overflow compares equal to 2.
                        val textLayout = MultiParagraph(
                            MultiParagraphIntrinsics(text, finalTextStyle, placeholders, density, resolver),
                            textConstraints,
                            maxLines,
                            ByteIoUtils.isSameInt(overflow, 2)
                        )
                        // Pairs the new measurement with the cached layout size rather than a size
                        // taken from the new paragraph.
                        TextLayoutResult(layoutInput, textLayout, layoutSize)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }
        // Only a non-null result is appended, so the list stays unchanged when any cached value is
        // missing.
        val status: Boolean = if (cmd != null) {
            commands.add(cmd)
            true
        } else {
            false
        }
        return status
    }
}
