/*
 * Assembles, bottom-up, the nested selection tree for a GraphQL live scores page query, from leaf
 * scalar fields up to the single root field liveScoresPage. Each val is a list of CompiledField or
 * fragment entries whose selections point at vals declared above it: url and name feed
 * areaSelections, areaSelections and roundSelections feed matchesSelections, and that together
 * with the betting and page-info fragments feeds liveScoresSelections, which sits under the root.
 * Object properties initialize in declaration order, so moving a val above one it references would
 * make it read null while the object initializes. DefinitionOptions.EMPTY fills the unused
 * condition, argument and sub-selection slots.
 */
package unnamed

import kotlin.collections.listOf

// Compiled selection sets for the live scores page query.
object GraphQlSelections {

    /**
     * Leaf "url" field whose type SelectionFactory builds from the string descriptor; it becomes
     * the sub-selection of the "image" field in areaSelections.
     */
    val urlSelections = SelectionFactory.createSelection(CommonTypes.stringDescriptor, "url", "name", "type")
        .let { urlType ->
            val none = DefinitionOptions.EMPTY
            listOf(
                CompiledField(
                    responseName = "url",
                    type = urlType,
                    alias = null,
                    condition = none,
                    arguments = none,
                    selections = none
                )
            )
        }

    /**
     * Leaf "name" field typed with the bare string descriptor, unlike urlSelections, which goes
     * through SelectionFactory; it becomes the sub-selection of the "area" field.
     */
    val nameSelections = CommonTypes.stringDescriptor
        .let { nameType ->
            val none = DefinitionOptions.EMPTY
            listOf(
                CompiledField(
                    responseName = "name",
                    type = nameType,
                    alias = null,
                    condition = none,
                    arguments = none,
                    selections = none
                )
            )
        }

    /**
     * Selections under "competition": scalar id and name, an image object narrowed to its url, and
     * the area object narrowed to its name, which is why urlSelections and nameSelections must be
     * initialized first.
     */
    val areaSelections = run {
        val none = DefinitionOptions.EMPTY
        listOf(
            CompiledField(
                responseName = "id",
                type = SelectionFactory.createSelection(CommonTypes.stringDescriptor, "id", "name", "type"),
                alias = null,
                condition = none,
                arguments = none,
                selections = none
            ),
            CompiledField(
                responseName = "name",
                type = SelectionFactory.createSelection(CommonTypes.stringDescriptor, "name", "name", "type"),
                alias = null,
                condition = none,
                arguments = none,
                selections = none
            ),
            CompiledField(
                responseName = "image",
                type = ObjectFieldBuilder.create(
                    ImageTypes.IMAGE,
                    "image",
                    "name",
                    "type"
                ),
                alias = null,
                condition = none,
                arguments = none,
                selections = urlSelections
            ),
            CompiledField(
                responseName = "area",
                type = CompetitionAreaSchemas.COMPETITION_AREA,
                alias = null,
                condition = none,
                arguments = none,
                selections = nameSelections
            )
        )
    }

    /**
     * Selections of the round object: id uses the bare string descriptor, while name and display
     * go through SelectionFactory, display with the boolean descriptor.
     */
    val displaySelections = run {
        val none = DefinitionOptions.EMPTY
        listOf(
            CompiledField(
                responseName = "id",
                type = CommonTypes.stringDescriptor,
                alias = null,
                condition = none,
                arguments = none,
                selections = none
            ),
            CompiledField(
                responseName = "name",
                type = SelectionFactory.createSelection(CommonTypes.stringDescriptor, "name", "name", "type"),
                alias = null,
                condition = none,
                arguments = none,
                selections = none
            ),
            CompiledField(
                responseName = "display",
                type = SelectionFactory.createSelection(BooleanDescriptors.booleanDescriptor, "display", "name", "type"),
                alias = null,
                condition = none,
                arguments = none,
                selections = none
            )
        )
    }

    /**
     * Selections for each match entry: the round object with displaySelections, plus an inline
     * fragment on "MatchRow" that adds MatchFragments.teamFragment. Its possibleTypes list is
     * built from the single name "MatchRow".
     */
    val roundSelections = run {
        val none = DefinitionOptions.EMPTY
        listOf(
            CompiledField(
                responseName = "round",
                type = ObjectFieldBuilder.create(
                    RoundSpecs.round,
                    "round",
                    "name",
                    "type"
                ),
                alias = null,
                condition = none,
                arguments = none,
                selections = displaySelections
            ),
            CompiledInlineFragment(
                typeCondition = "MatchRow",
                possibleTypes = CollectionUtils.singletonListChecked(
                    "MatchRow",
                    "MatchRow",
                    "typeCondition",
                    "possibleTypes"
                ),
                condition = none,
                selections = MatchFragments.teamFragment
            )
        )
    }

    /**
     * Selections for each liveScores group: the competition object with areaSelections, and
     * "matches", typed through SpanFactory.createFormatted around MatchRowSpecs.matchRow instead
     * of ObjectFieldBuilder, whose entries use roundSelections.
     */
    val matchesSelections = run {
        val none = DefinitionOptions.EMPTY
        listOf(
            CompiledField(
                responseName = "competition",
                type = ObjectFieldBuilder.create(
                    CompetitionSchemas.COMPETITION,
                    "competition",
                    "name",
                    "type"
                ),
                alias = null,
                condition = none,
                arguments = none,
                selections = areaSelections
            ),
            CompiledField(
                responseName = "matches",
                type = SpanFactory.createFormatted(
                    MatchRowSpecs.matchRow,
                    "matches",
                    "name",
                    "type"
                ),
                alias = null,
                condition = none,
                arguments = none,
                selections = roundSelections
            )
        )
    }

    /**
     * FragmentListFactory wraps BettingOffersConstants.bettingOffersDetails in a fragment on
     * "BettingOffersDetails"; the result is passed directly as the selections of the
     * bettingOffersDetails field, not placed inside a listOf.
     */
    val bettingOffersSelections = run {
        val none = DefinitionOptions.EMPTY
        FragmentListFactory.create(
            typeCondition = "BettingOffersDetails",
            possibleTypes = CollectionUtils.singletonListChecked(
                "BettingOffersDetails",
                "BettingOffersDetails",
                "typeCondition",
                "possibleTypes"
            ),
            condition = none,
            selections = BettingOffersConstants.bettingOffersDetails
        )
    }

    /**
     * Same pattern as bettingOffersSelections, applying WidgetSettings.commercialSettings under a
     * "PageInfo" type condition for the pageInfo field.
     */
    val pageInfoSelections = run {
        val none = DefinitionOptions.EMPTY
        FragmentListFactory.create(
            typeCondition = "PageInfo",
            possibleTypes = CollectionUtils.singletonListChecked(
                "PageInfo",
                "PageInfo",
                "typeCondition",
                "possibleTypes"
            ),
            condition = none,
            selections = WidgetSettings.commercialSettings
        )
    }

    /**
     * Children of liveScoresPage: liveScores groups with matchesSelections, bettingOffersDetails,
     * whose type is a ready constant rather than one built by ObjectFieldBuilder, and pageInfo.
     */
    val liveScoresSelections = run {
        val none = DefinitionOptions.EMPTY
        listOf(
            CompiledField(
                responseName = "liveScores",
                type = SpanFactory.createFormatted(
                    LiveScoresGroupHolder.liveScoresGroup,
                    "liveScores",
                    "name",
                    "type"
                ),
                alias = null,
                condition = none,
                arguments = none,
                selections = matchesSelections
            ),
            CompiledField(
                responseName = "bettingOffersDetails",
                type = BettingOffersDetailsTypes.BETTING_OFFERS_DETAILS,
                alias = null,
                condition = none,
                arguments = none,
                selections = bettingOffersSelections
            ),
            CompiledField(
                responseName = "pageInfo",
                type = ObjectFieldBuilder.create(
                    PageInfoTypes.PAGE_INFO,
                    "pageInfo",
                    "name",
                    "type"
                ),
                alias = null,
                condition = none,
                arguments = none,
                selections = pageInfoSelections
            )
        )
    }

    /**
     * Root list with one liveScoresPage field that takes five arguments and selects the whole tree
     * declared above.
     */
    val liveScoresPageSelections = run {
        val none = DefinitionOptions.EMPTY
        // Each FlaggedValue pairs an argument name, country, date, edition, optionFlags or
        // tzOffset, with VariableFactory.create on that same name, and every flag is false.
        // ListFromArrayConverter also receives liveScoresSelections and label strings, but only
        // its result is used, as the field's arguments.
        val liveScoresPageArguments = ListFromArrayConverter.toList(
            arrayOf(
                FlaggedValue(
                    name = "country",
                    defaultValue = VariableFactory.create("country", "country", "name"),
                    flag = false
                ),
                FlaggedValue(
                    name = "date",
                    defaultValue = VariableFactory.create("date", "date", "name"),
                    flag = false
                ),
                FlaggedValue(
                    name = "edition",
                    defaultValue = VariableFactory.create("edition", "edition", "name"),
                    flag = false
                ),
                FlaggedValue(
                    name = "optionFlags",
                    defaultValue = VariableFactory.create("optionFlags", "optionFlags", "name"),
                    flag = false
                ),
                FlaggedValue(
                    name = "tzOffset",
                    defaultValue = VariableFactory.create("tzOffset", "tzOffset", "name"),
                    flag = false
                )
            ),
            "arguments",
            liveScoresSelections,
            "selections"
        )

        // The field's selections reuse liveScoresSelections, so requesting liveScoresPage pulls in
        // every nested val above.
        listOf(
            CompiledField(
                responseName = "liveScoresPage",
                type = ObjectFieldBuilder.create(
                    LiveScoresPageHolder.LIVE_SCORES_PAGE,
                    "liveScoresPage",
                    "name",
                    "type"
                ),
                alias = null,
                condition = none,
                arguments = liveScoresPageArguments,
                selections = liveScoresSelections
            )
        )
    }
}
