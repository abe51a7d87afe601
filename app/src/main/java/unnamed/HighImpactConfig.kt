/*
 * Apollo schema object type named HighImpact, built from three empty lists.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

val highImpact = ObjectType(
    "HighImpact",
    listOf(),
    listOf(),
    listOf(),
)
