/*
 * Holds the Apollo object type named PaginatedCardGroup, built once when the object is
 * initialised.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

public object PaginatedCardGroups {
    val paginatedCardGroup: ObjectType =
        ObjectType.Builder("PaginatedCardGroup").build()
}
