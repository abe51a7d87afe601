package unnamed

/**
 * Selection sets for the match page query, built bottom-up: fragments first, then root fields,
 * then the matchPage field. Each val reads the ones declared above it, so reordering them would
 * read values that are not yet initialized.
 */
object MatchQuerySelections {
    
    /**
     * Applies MatchPageSelections.matchSelections only under the Match type condition.
     */
    val matchSelections =
        FragmentBuilder.build(
            "Match",
            CollectionUtils.singletonListChecked("Match", "Match", "typeCondition", "possibleTypes"),
            emptyList(),
            MatchPageSelections.matchSelections
        )
    
    /**
     * Applies the vote selection fields only under the MatchPrediction type condition.
     */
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
     * Three fields under matchPage. The match and predictions fields take the fragments above. The
     * disqusThreadId field is a string and has no sub-selections.
     */
    val rootSelections =
        ArrayUtils5.asList(
            arrayOf(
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
                    OfTypeWrapper2.ofType(
                        MatchPredictionFeature.matchPredictionType,
                        "predictions",
                        "name",
                        "type",
                    ),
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
     * The single top-level field. Its four arguments, country, edition, id and optionFlags, are
     * each built from their own name, and every argument is flagged false. Its selections are
     * rootSelections.
     */
    val matchPageSelections =
        listOf(
            CompiledField(
                "matchPage",
                ObjectFieldBuilder.build(
                    MatchPageConfig.matchPage,
                    "matchPage",
                    "name",
                    "type",
                ),
                null,
                emptyList(),
                ListFromArrayConverter.toList(
                    arrayOf<FlaggedValue>(
                        FlaggedValue(
                            "country",
                            SrgbEncoder.create(
                                "country",
                                "country",
                                "name"
                            ),
                            false
                        ),
                        FlaggedValue(
                            "edition",
                            SrgbEncoder.create(
                                "edition",
                                "edition",
                                "name"
                            ),
                            false
                        ),
                        FlaggedValue(
                            "id",
                            SrgbEncoder.create(
                                "id",
                                "id",
                                "name"
                            ),
                            false
                        ),
                        FlaggedValue(
                            "optionFlags",
                            SrgbEncoder.create(
                                "optionFlags",
                                "optionFlags",
                                "name"
                            ),
                            false
                        )
                    ),
                    "arguments",
                    rootSelections,
                    "selections"
                ),
                rootSelections
            )
        )
    
}
