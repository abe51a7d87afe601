/*
 * Read-only view of a finished text layout: size, width limit, style, direction, line and
 * paragraph counts, offsets and spans.
 */
package unnamed

internal interface TextLayoutInfo {
    val size: Long
    val maxWidth: Int
    val textStyle: TextorCloseButton
    val layoutDirection: Int
    val lineCount: Int
    val startOffset: Int
    val didExceedMaxLines: Boolean
    val endOffset: Int
    val spans: List<SpanInfo>
    val lineHeight: Int
    val paragraphCount: Int
    val multiParagraph: MultiParagraph
}
