package unnamed

internal object RemainingRangeMapper : (MeasuredSource) -> IndexSpan? {
    /**
     * A null length gives null; e.g. length 100 with anchor low word 30 gives IndexSpan(0, 70).
     */
    override fun invoke(source: MeasuredSource): IndexSpan? = source.getLength()?.toInt()?.let {
        // only the low 32 bits of the packed anchor are subtracted
        IndexSpan(0, it - (source.anchor and 0xffffffffL).toInt())
    }
}
