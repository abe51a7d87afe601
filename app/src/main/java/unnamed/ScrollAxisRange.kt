package unnamed

// Current value and maximum of a scrollable axis.
class ScrollAxisRange(
    val value: () -> Float,
    val maxValue: () -> Float,
    val reverseScrolling: Boolean
) {
    /**
     * Calls both lambdas, so the text shows their values at call time.
     */
    override fun toString() = "ScrollAxisRange(value=${value()}, maxValue=${maxValue()}, reverseScrolling=$reverseScrolling)"
}
