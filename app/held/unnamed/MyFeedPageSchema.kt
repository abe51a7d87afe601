/*
 * Builds compiled query selections for the myFeedPage field. fragmentSelections is a fragment on
 * type MyFeedPage that reuses FeedPageSelections.selections. queryDefinitions declares one
 * non-null myFeedPage field of MyFeedPageType. That field takes country, edition and optionFlags
 * from variables of the same names and uses the fragment selections as its sub-selections.
 */
package unnamed

object MyFeedPageSchema {
    /**
     * This must be initialised before queryDefinitions, which reads it twice; declaration order
     * within the object guarantees this.
     */
    val fragmentSelections: List<CompiledSelection> =
        FragmentFactory.create(
            "MyFeedPage",
            SchemaLists.possibleTypes("MyFeedPage", "MyFeedPage", "typeCondition", "possibleTypes"),
            NoConditions.instance,
            FeedPageSelections.selections,
        )

    val queryDefinitions: List<CompiledSelection> =
        listOf(
            CompiledField(
                "myFeedPage",
                TypeFactory.nonNull(MyFeedPageType.type, "myFeedPage", "name", "type"),
                "myFeedPageSchema",
                NoConditions.instance,
                ArgumentLists.toList(
                    arrayOf(
                        CompiledArgument(
                            "country",
                            VariableFactory.create("country", "country", "name"),
                            false,
                        ),
                        CompiledArgument(
                            "edition",
                            VariableFactory.create("edition", "edition", "name"),
                            false,
                        ),
                        CompiledArgument(
                            "optionFlags",
                            VariableFactory.create("optionFlags", "optionFlags", "name"),
                            false,
                        ),
                    ),
                    "arguments",
                    fragmentSelections,
                    "selections",
                ),
                fragmentSelections,
            ),
        )
}
