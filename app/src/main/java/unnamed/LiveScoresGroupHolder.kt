/*
 * Declares the Apollo ObjectType named LiveScoresGroup, with all three list arguments empty.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object LiveScoresGroupHolder {
    val liveScoresGroup: ObjectType = ObjectType(
        "LiveScoresGroup",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
