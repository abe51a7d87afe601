package unnamed

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/** GetTrending's root selections: the query type's homePage for the country, edition and option flags variables. */
object PageQuerySelections {
    val pageQuerySelections = listOf(
        CompiledField.Builder(name = "homePage", type = ObjectType.Builder("HomePage").build().notNull())
            .arguments(listOf("country", "edition", "optionFlags").map { CompiledArgument.Builder(it, CompiledVariable(it)).build() })
            .build(),
    )
}
