/*
 * Declares the Apollo object type named RedCards, passing EmptyColumns for its other three
 * arguments.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object RedCardsDefinitions {
    val redCards: ObjectType = ObjectType("RedCards",
        EmptyColumns,
        EmptyColumns,
        EmptyColumns);
}
