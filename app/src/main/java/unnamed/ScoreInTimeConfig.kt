/*
 * Holds the Apollo ObjectType for ScoreInTime, built with three empty lists.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object ScoreInTimeConfig {
    val scoreInTime = ObjectType(
        "ScoreInTime",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
