/*
 * Declares the GraphQL object type MundialPodcast with all three list arguments empty.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

val mundialPodcast: ObjectType = ObjectType(
    "MundialPodcast",
    emptyList(),
    emptyList(),
    emptyList(),
)
