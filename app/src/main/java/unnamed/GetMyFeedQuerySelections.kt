/*
 * Describes GetMyFeed's selection tree for the response reader, built bottom-up: the news fields,
 * then the page field that selects them, then the root field that selects the page.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/** The compiled selections of GetMyFeed's document (myFeedPage and its news), for the root field. */
object GetMyFeedQuerySelections {
    /**
     * Cards are declared non-null and link nullable; these are the fields read under news.
     */
    private val news: List<CompiledSelection> = listOf(
        CompiledField.Builder("cards", ObjectType.Builder("Card").build().notNull()).build(),
        CompiledField.Builder("link", ObjectType.Builder("Link").build()).build(),
    )

    /**
     * The news field takes its id and pageNumber arguments from the query variables of the same
     * names.
     */
    private val myFeedPage: List<CompiledSelection> = listOf(
        CompiledField.Builder("news", ObjectType.Builder("News").build())
            .arguments(
                listOf(
                    CompiledArgument.Builder("id", CompiledVariable("id")).build(),
                    CompiledArgument.Builder("pageNumber", CompiledVariable("pageNumber")).build(),
                )
            )
            .selections(news)
            .build(),
    )

    /**
     * Declared last because the object's properties initialize in order and this one reads
     * myFeedPage; the response carries the page under the alias myFeedPageSchema.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("myFeedPage", ObjectType.Builder("MyFeedPage").build().notNull())
            .alias("myFeedPageSchema")
            .arguments(
                listOf(
                    CompiledArgument.Builder("country", CompiledVariable("country")).build(),
                    CompiledArgument.Builder("edition", CompiledVariable("edition")).build(),
                    CompiledArgument.Builder("optionFlags", CompiledVariable("optionFlags")).build(),
                )
            )
            .selections(myFeedPage)
            .build(),
    )
}
