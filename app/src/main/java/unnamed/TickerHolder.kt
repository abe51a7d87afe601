package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object TickerHolder {
    /**
     * A single shared Ticker schema with all three lists empty.
     */
    val ticker = TableSchema("Ticker", emptyList(), emptyList(), emptyList())
}
