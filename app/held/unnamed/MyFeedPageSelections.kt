/*
 * Describes, as Apollo compiled selections, the root field myFeedPage aliased to myFeedPageSchema.
 * The field takes the country, edition and optionFlags variables and selects the MyFeedPage
 * fragment fields from MyFeedPageFragmentSelections.__root.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledArgument
import unnamed.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import kotlin.collections.listOf

object MyFeedPageSelections {
    public val fragmentSelections: List<CompiledSelection> = listOf(
        CompiledFragment.Builder(
            typeCondition = "MyFeedPage",
            possibleTypes = listOf("MyFeedPage"),
        ).selections(MyFeedPageFragmentSelections.__root).build()
    )

    /**
     * This is declared after fragmentSelections because object properties initialize in order;
     * moving it above would pass a not yet initialized list.
     */
    public val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "myFeedPage",
            type = MyFeedPageType.type,
        ).alias("myFeedPageSchema")
            .arguments(
                listOf(
                    CompiledArgument("country", CompiledVariable("country"), false),
                    CompiledArgument("edition", CompiledVariable("edition"), false),
                    CompiledArgument("optionFlags", CompiledVariable("optionFlags"), false),
                )
            ).selections(fragmentSelections).build()
    )

}
