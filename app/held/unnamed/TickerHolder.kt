package unnamed

object TickerHolder {
    /**
     * A single shared Ticker schema with all three lists empty.
     */
    val ticker = TableSchema("Ticker", emptyList(), emptyList(), emptyList())
}
