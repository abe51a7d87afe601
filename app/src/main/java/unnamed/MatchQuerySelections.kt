/*
 * Describes a compiled GraphQL selection tree. The root is matchPageSelections, a non-null
 * matchPage field with four arguments, each bound to a query variable of the same name. Its
 * sub-selections are rootSelections, which requests match, predictions and disqusThreadId. The
 * first two pull in fragment selections built for the Match and MatchPrediction type conditions.
 */
package unnamed

import unnamed.CompiledArgument as FlaggedValue
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object MatchQuerySelections {
    
    /**
     * Object properties initialise from top to bottom, so these fragment lists must stay above
     * rootSelections, and rootSelections above matchPageSelections. Otherwise the later fields
     * would read null.
     */
    val matchSelections =
        FragmentBuilder.build(
            "Match",
            CollectionUtils.singletonListChecked("Match", "Match", "typeCondition", "possibleTypes"),
            emptyList(),
            MatchPageSelections.matchSelections
        )
    
    val matchPredictionSelections =
        FragmentBuilder.build(
            "MatchPrediction",
            CollectionUtils.singletonListChecked(
                "MatchPrediction",
                "MatchPrediction",
                "typeCondition",
                "possibleTypes"
            ),
            emptyList(),
            PollFieldDefinitions.voteSelectionFields
        )
    
    /**
     * predictions is typed as a non-null list of non-null MatchPrediction items, and
     * disqusThreadId is a string leaf with an empty selection list.
     */
    val rootSelections =
        listOf(
            *arrayOf(
                CompiledField(
                    "match",
                    MatchModels.Match,
                    null,
                    emptyList(),
                    emptyList(),
                    matchSelections
                ),
                CompiledField(
                    "predictions",
                    MatchPredictionFeature.matchPredictionType.notNull().list().notNull(),
                    null,
                    emptyList(),
                    emptyList(),
                    matchPredictionSelections
                ),
                CompiledField(
                    "disqusThreadId",
                    CommonTypes.stringDescriptor,
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList()
                )
            )
        )
    
    /**
     * Each argument is bound to the variable of the same name, e.g. country to
     * CompiledVariable("country"), and all four carry the false flag.
     */
    val matchPageSelections =
        listOf(
            CompiledField(
                "matchPage",
                MatchPageConfig.matchPage.notNull(),
                null,
                emptyList(),
                listOf(
                    *arrayOf(
                        FlaggedValue(
                            "country",
                            CompiledVariable("country"),
                            false
                        ),
                        FlaggedValue(
                            "edition",
                            CompiledVariable("edition"),
                            false
                        ),
                        FlaggedValue(
                            "id",
                            CompiledVariable("id"),
                            false
                        ),
                        FlaggedValue(
                            "optionFlags",
                            CompiledVariable("optionFlags"),
                            false
                        )
                    )
                ),
                rootSelections
            )
        )
    
}
