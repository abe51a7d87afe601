/*
 * Single shared Apollo ObjectType describing the GraphQL type named Ticker.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object TickerHolder {
    val ticker = ObjectType("Ticker", emptyList(), emptyList(), emptyList())
}
