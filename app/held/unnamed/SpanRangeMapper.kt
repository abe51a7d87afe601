/*
 * Yields null when there is no span end; otherwise it yields IntRange2 of (offset minus span end,
 * 0).
 */
package unnamed

internal val SpanRangeMapper = { source: MeasuredSource ->
    source
        .spanEnd()
        ?.toInt()?.let {
            val start = source.offset.toUInt().toInt() - it
            val end = 0
            IntRange2(start, end)
        }
}
