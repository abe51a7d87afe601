package unnamed

internal class TextRange {
    /**
     * The initial value for [start] and [end].
     */
    val initialStart: Int = -1
    val initialEnd: Int = -1

    /**
     * Both start at -1 until a range is assigned.
     */
    var start: Int = initialStart
    var end: Int = initialEnd
}
