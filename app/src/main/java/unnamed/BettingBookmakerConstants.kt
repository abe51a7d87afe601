package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object BettingBookmakerConstants {

    /**
     * The schema is named BettingBookmaker, and all three lists are empty.
     */
    val bettingBookmaker = TableSchema(
        "BettingBookmaker",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
