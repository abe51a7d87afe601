/*
 * Holds an Apollo ObjectType named PageCommercial, built with empty lists for all three remaining
 * arguments.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object PageTypes {
        val PAGE_COMMERCIAL: ObjectType = ObjectType(
            "PageCommercial",
            emptyList(),
            emptyList(),
            emptyList(),
        )
}
