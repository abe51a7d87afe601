/*
 * Holds compiled Apollo selection data for the myFeedPage query: two fragment definitions and one
 * compiled field that carries three arguments and reuses those fragments. Both lists are assigned
 * once in the init block, when the object is first accessed.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
object MyFeedPageQueries {
    val fragmentDefinitions: List<CompiledSelection>
    val queryDefinitions: List<CompiledSelection>

    /**
     * Both vals are assigned only here, and listOf returns read-only lists, so neither list
     * changes after initialisation.
     */
    init {
        // Both fragments share the name and type condition "MyFeedPage". They differ only in their
        // selections: matches or news.
        val list = listOf(
            FragmentDefinition(
                "MyFeedPage",
                listOf("MyFeedPage"),
                Selections2,
                MatchRowQueryFragments.matchesForSelections
            ),
            FragmentDefinition(
                "MyFeedPage",
                listOf("MyFeedPage"),
                Selections2,
                SelectionSets2.newsSelections
            )
        )
        // fragmentDefinitions and the compiled field hold the same list instance.
        fragmentDefinitions = list
        // This is built after the list because the field reuses that same fragment list.
        val compiledField = CompiledField(
            "myFeedPage",
            CompiledType.create(ObjectTypes.myFeedPage, "myFeedPage", "name", "type"),
            "myFeedPageSchema",
            Selections2,
            listOf(
                FlaggedValue(
                    "country",
                    SrgbEncoder.create(
                        "country",
                        "country",
                        "name"
                    ), false
                ),
                FlaggedValue("edition", SrgbEncoder.create("edition", "edition", "name"), false),
                FlaggedValue(
                    "optionFlags",
                    SrgbEncoder.create(
                        "optionFlags",
                        "optionFlags",
                        "name"
                    ), false
                )
            ),
            list
        )
        // This list has one element, the myFeedPage field, whose three arguments (country,
        // edition, optionFlags) are each built from their own name and each carry a false flag.
        queryDefinitions = listOf(compiledField)
    }
}
