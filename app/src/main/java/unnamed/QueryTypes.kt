package unnamed

import com.apollographql.apollo3.api.ObjectType

/** The schema's root operation types that the queries' root fields name. */
object QueryTypes {
    val QUERY: ObjectType = ObjectType.Builder(name = "Query").build()
}
