/*
 * Declares the Apollo ObjectType named BettingBookmaker, with empty lists for its other three
 * constructor arguments.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object BettingBookmakerConstants {

    val bettingBookmaker = ObjectType(
        "BettingBookmaker",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
