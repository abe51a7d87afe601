package unnamed

internal abstract class TextFieldSelectionState<T : TextFieldSelectionState<T>> constructor(
  val text: br,
  val initialSelection: Long,
  val layout: erf?,
  val offsetMapping: vjb,
  val horizontalPosition: xrf
) {
  /**
   * Packs two Ints: high 32 bits are the start, low 32 bits the end, as RestoreSelection and
   * GetCursorOffset read them.
   */
  var selection: Long = initialSelection

  /**
   * Same instance as text, so both lengths always match.
   */
  val transformedText: br = text

  fun GetStartOffset(): Int? = layout?.run {
    offsetMapping.a(
      i(f(offsetMapping.b(yrf.e(selection)))))
  }

  fun GetEndOffset(): Int? = layout?.run {
    offsetMapping.a(
      e(
        f(offsetMapping.b(yrf.f(selection))),
        true))
  }

  fun GetNextWordOffset(): Int? {
    if (layout == null) return null
    var current: Int = GetCursorOffset()
    val inputLength: Int = text.a.length
    val transformedLength: Int = transformedText.a.length - 1

    while (current < inputLength) {
      // toInt keeps the low 32 bits of the packed value from layout.m as the next word offset.
      val nextWordOffset: Int = layout.m(if (current > transformedLength) transformedLength else current).toInt()
      // if we're already at the next cursor offset, try advancing the cursor by 1
      if (nextWordOffset > current) return offsetMapping.a(nextWordOffset)
      current++
    }

    // no offset found, we must be at the end already
    return inputLength
  }

  fun GetPreviousWordOffset(): Int? {
    if (layout == null) return null
    var current: Int = GetCursorOffset()
    val transformedLength: Int = transformedText.a.length - 1

    while (current > 0) {
      // shr 32 takes the high 32 bits of the packed value from layout.m as the previous word
      // offset.
      val previousWordOffset: Int = (layout.m(if (current > transformedLength) transformedLength else current) shr 32).toInt()
      // if we're already at the previous cursor offset, try advancing the cursor back by 1
      if (previousWordOffset < current) return offsetMapping.a(previousWordOffset)
      current--
    }

    // no offset found, we must be at the beginning already
    return 0
  }

  /**
   * A null layout gives null, which is not Rtl, so it counts as left-to-right.
   */
  fun isLtr(): Boolean = layout?.j(GetCursorOffset()) != ccd.Rtl

  /**
   * Returns the offset reached by moving the cursor by [lineDelta] lines, using the cached
   * horizontal position, which is computed from [layoutResult] if there's none yet.
   */
  fun getVerticalMoveOffset(layoutResult: erf, lineDelta: Int): Int {
    val offset: Int = GetCursorOffset()

    // Create a guess of horizontal position if there's none yet
    if (horizontalPosition.a == null) {
      // The cached position is reused by later vertical moves until a word move clears it.
      horizontalPosition.a = layoutResult.c(offset).a
    }
    val directionOffset: Int = layoutResult.f(offset) + lineDelta
    // Moving above the first line gives 0; reaching layoutResult.b.f or beyond gives the text
    // length.
    if (directionOffset < 0) return 0
    if (directionOffset >= layoutResult.b.f) return transformedText.a.length
    val lastLineColumn: Float = (layoutResult.b.b(directionOffset) - 1).toFloat()
    val position = horizontalPosition.a!!
    if (isLtr() && position.toFloat() >= layoutResult.h(directionOffset) ||
        !isLtr() && position.toFloat() <= layoutResult.g(directionOffset)
    ) {
      return layoutResult.e(directionOffset, true)
    }
    val transformedOffset: Int = layoutResult.b.e(tc1.c(position.toFloat(), lastLineColumn))
    return offsetMapping.a(transformedOffset)
  }

  /**
   * Moves the cursor to the next word based on the current selection.
   */
  fun SelectNextWord() {
    // Dropping the cached position makes the next vertical move compute a fresh one.
    horizontalPosition.a = null
    if (transformedText.a.length > 0) {
      val nextWordStartOffset: Int = h7f.a(
        yrf.e(selection),
        transformedText.a).let {
        // If the lookup stays on the cursor, retry one character later so each call advances;
        // skipped at text end.
        if (it == yrf.e(selection) && it != transformedText.a.length) {
          h7f.a(it + 1, transformedText.a)
        } else it
      }
      SetSelection(nextWordStartOffset, nextWordStartOffset)
    }
  }

  /**
   * Moves the cursor to the previous word based on the current selection.
   */
  fun SelectPreviousWord() {
    horizontalPosition.a = null
    if (transformedText.a.length > 0) {
      val previousWordStartOffset: Int = h7f.b(
        yrf.f(selection),
        transformedText.a).let {
        // If the lookup stays on the cursor, retry one character earlier so each call moves back;
        // skipped at offset 0.
        if (it == yrf.f(selection) && it != 0) {
          h7f.b(it - 1, transformedText.a)
        } else it
      }
      SetSelection(previousWordStartOffset, previousWordStartOffset)
    }
  }

  /** Moves the cursor to the offset given by [GetStartOffset]. */
  fun SelectToStartOfWord() {
    horizontalPosition.a = null
    if (transformedText.a.length > 0) {
      // Without a layout the selection is left unchanged.
      val startOffset: Int = GetStartOffset() ?: return
      SetSelection(startOffset, startOffset)
    }
  }

  /** Moves the cursor to the offset given by [GetEndOffset]. */
  fun SelectToEndOfWord() {
    horizontalPosition.a = null
    if (transformedText.a.length > 0) {
      val endOffset: Int = GetEndOffset() ?: return
      SetSelection(endOffset, endOffset)
    }
  }

  /**
   * Resets the start to the initial start and keeps the current end; empty text is left unchanged.
   */
  fun RestoreSelection() {
    if (transformedText.a.length > 0) {
      selection = fag.a(
        (initialSelection shr 32).toInt(),
        (selection and 0xffffffffL).toInt())
    }
  }

  fun SetSelection(start: Int, end: Int) {
    selection = fag.a(start, end)
  }

  /** Current cursor offset for text before transformation. */
  fun GetCursorOffset(): Int = offsetMapping.b((selection and 0xffffffffL).toInt())
}
