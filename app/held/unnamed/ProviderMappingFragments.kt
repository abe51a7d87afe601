/*
 * Builds, once when the object initialises, the selection tree for the providerMappingPage field,
 * which takes a single ids argument.
 */
package unnamed

object ProviderMappingFragments {

    val pageSelections = FragmentBuilder.fragmentSelections(
        "ProviderMappingPage",
        TypeConditions.possibleTypes("ProviderMappingPage", "ProviderMappingPage", "typeCondition", "possibleTypes"),
        emptyList(),
        ProviderMappingPageSelections.root,
    )

    /**
     * Refers to pageSelections, so it must stay declared after it: object properties initialise in
     * declaration order, and reversing them would read null here.
     */
    val pageFragments = listOf(
        Field2(
            "providerMappingPage",
            ObjectFieldBuilder.type(
                ProviderMappingPageSpec.providerMappingPage,
                "providerMappingPage",
                "name",
                "type",
            ),
            null,
            emptyList(),
            listOf(
                Argument(
                    "ids",
                    SrgbEncoder.create(
                        "ids",
                        "ids",
                        "name",
                    ),
                    true,
                ),
            ),
            pageSelections,
        ),
    )
}
