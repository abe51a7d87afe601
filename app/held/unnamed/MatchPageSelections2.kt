/*
 * Builds an immutable tree of GraphQL selection lists that describes what a match-page query
 * reads. Leaf lists name scalar fields. A parent list nests a child list as the last argument of
 * CompiledField, and CompiledFragment entries splice in selection lists owned by other objects
 * under a type condition. The tree's root is matchPageQuerySelections: its single matchPage field
 * passes country, edition, id and optionFlags as Variables, and nests rootSelections, which fans
 * out to match, standings, h2h, news, predictions, betting and pageInfo. Each list refers only to
 * lists declared above it, because object properties initialize top to bottom and a reference to
 * one not yet set would see null.
 */
package unnamed

/**
 * Every list is a val built once, when the object is first accessed. Several lists hold the same
 * contents but are separate instances: teamLineupSelections and teamBLineupSelections,
 * standingsSelections and summaryStandingsSelections, eventUnionSelections and
 * commentaryEventSelections, and the six stat lists. Editing one of them changes only the field
 * that nests it. For example, adding a field to duelTeamSelections affects stats.duels but not
 * stats.summary. The union lists pair __typename with a fragment whose condition names six event
 * types, so each returned item carries the concrete type its fragment fields belong to.
 */
object MatchPageSelections2 {
    // MatchEventsUnion — fragment on the event union
    val eventUnionSelections: List<Selection> = listOf(
        CompiledField("__typename", Types.nonNull(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
        CompiledFragment("MatchEventsUnion", listOf("MatchCardEvent", "MatchGoalEvent", "MatchMissedPenaltyGoalEvent", "MatchPeriodEvent", "MatchSubstitutionEvent", "MatchVarEvent"), emptyList(), MatchEventSelections.allEventSelections)
    )

    // MatchTeamLineup — fragment on MatchTeamLineup
    val teamLineupSelections: List<Selection> = listOf(
        CompiledFragment("MatchTeamLineup", listOf("MatchTeamLineup"), emptyList(), MatchDetailSelections.teamSelections)
    )

    // Same fragment, used for teamB
    val teamBLineupSelections: List<Selection> = listOf(
        CompiledFragment("MatchTeamLineup", listOf("MatchTeamLineup"), emptyList(), MatchDetailSelections.teamSelections)
    )

    // lineups field
    val lineupsSelections: List<Selection> = listOf(
        CompiledField("confirmed", Types.nonNull(GraphQLBoolean.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamA", Types.nonNull(Team.Team), null, emptyList(), emptyList(), MatchPageSelections2.teamLineupSelections),
        CompiledField("teamB", Types.nonNull(Team.Team), null, emptyList(), emptyList(), MatchPageSelections2.teamBLineupSelections)
    )

    // MatchForm — fragment on MatchForm
    val formSelections: List<Selection> = listOf(
        CompiledFragment("MatchForm", listOf("MatchForm"), emptyList(), MatchFormResultFields.formSelections)
    )

    // summary stats
    val sideBySideTeamSelections: List<Selection> = listOf(
        CompiledField("type", Types.nonNull(MatchType.MatchType), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamA", Types.nonNull(GraphQLFloat.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamB", Types.nonNull(GraphQLFloat.type), null, emptyList(), emptyList(), emptyList())
    )

    // attacking stats
    val attackTeamSelections: List<Selection> = listOf(
        CompiledField("type", Types.nonNull(MatchType.MatchType), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamA", Types.nonNull(GraphQLFloat.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamB", Types.nonNull(GraphQLFloat.type), null, emptyList(), emptyList(), emptyList())
    )

    // passing stats
    val passTeamSelections: List<Selection> = listOf(
        CompiledField("type", Types.nonNull(MatchType.MatchType), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamA", Types.nonNull(GraphQLFloat.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamB", Types.nonNull(GraphQLFloat.type), null, emptyList(), emptyList(), emptyList())
    )

    // duels stats
    val duelTeamSelections: List<Selection> = listOf(
        CompiledField("type", Types.nonNull(MatchType.MatchType), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamA", Types.nonNull(GraphQLFloat.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamB", Types.nonNull(GraphQLFloat.type), null, emptyList(), emptyList(), emptyList())
    )

    // defence stats
    val defenceTeamSelections: List<Selection> = listOf(
        CompiledField("type", Types.nonNull(MatchType.MatchType), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamA", Types.nonNull(GraphQLFloat.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamB", Types.nonNull(GraphQLFloat.type), null, emptyList(), emptyList(), emptyList())
    )

    // discipline stats
    val disciplineTeamSelections: List<Selection> = listOf(
        CompiledField("type", Types.nonNull(MatchType.MatchType), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamA", Types.nonNull(GraphQLFloat.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamB", Types.nonNull(GraphQLFloat.type), null, emptyList(), emptyList(), emptyList())
    )

    // stats field
    val statsSelections: List<Selection> = listOf(
        CompiledField("summary", Types.nonNull(Types.list(Types.nonNull(MatchSchema.MatchStats))), null, emptyList(), emptyList(), sideBySideTeamSelections),
        CompiledField("attacking", Types.nonNull(Types.list(Types.nonNull(MatchSchema.MatchStats))), null, emptyList(), emptyList(), attackTeamSelections),
        CompiledField("passing", Types.nonNull(Types.list(Types.nonNull(MatchSchema.MatchStats))), null, emptyList(), emptyList(), passTeamSelections),
        CompiledField("duels", Types.nonNull(Types.list(Types.nonNull(MatchSchema.MatchStats))), null, emptyList(), emptyList(), duelTeamSelections),
        CompiledField("defence", Types.nonNull(Types.list(Types.nonNull(MatchSchema.MatchStats))), null, emptyList(), emptyList(), defenceTeamSelections),
        CompiledField("discipline", Types.nonNull(Types.list(Types.nonNull(MatchSchema.MatchStats))), null, emptyList(), emptyList(), disciplineTeamSelections)
    )

    // MatchEventsUnion — event of a commentary entry
    val commentaryEventSelections: List<Selection> = listOf(
        CompiledField("__typename", Types.nonNull(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
        CompiledFragment("MatchEventsUnion", listOf("MatchCardEvent", "MatchGoalEvent", "MatchMissedPenaltyGoalEvent", "MatchPeriodEvent", "MatchSubstitutionEvent", "MatchVarEvent"), emptyList(), MatchEventSelections.allEventSelections)
    )

    // MatchPhase — fragment on MatchPhase
    val periodSelections: List<Selection> = listOf(
        CompiledFragment("MatchPhase", listOf("MatchPhase"), emptyList(), MatchPhaseSelections.matchPhaseSelections)
    )

    // commentary field
    val commentarySelections: List<Selection> = listOf(
        CompiledField("event", EventSchema.EventList, null, emptyList(), emptyList(), commentaryEventSelections),
        CompiledField("period", MatchPhaseDefinition.matchPhaseType, null, emptyList(), emptyList(), periodSelections),
        CompiledField("text", GraphQLString.type, null, emptyList(), emptyList(), emptyList())
    )

    // MatchPageStandings
    val standingsSelections: List<Selection> = listOf(
        CompiledFragment("MatchPageStandings", listOf("MatchPageStandings"), emptyList(), CompetitionQueryFields.tableMarkerSelections)
    )

    // Same fragment selections
    val summaryStandingsSelections: List<Selection> = listOf(
        CompiledFragment("MatchPageStandings", listOf("MatchPageStandings"), emptyList(), CompetitionQueryFields.tableMarkerSelections)
    )

    // h2h stats field
    val statsTotalsSelections: List<Selection> = listOf(
        CompiledField("teamAWins", Types.nonNull(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamAGoals", Types.nonNull(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamBWins", Types.nonNull(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamBGoals", Types.nonNull(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("draws", Types.nonNull(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("gamesBothTeamsScored", Types.nonNull(GraphQLInt.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("gamesOverTwoAndHalf", Types.nonNull(GraphQLInt.type), null, emptyList(), emptyList(), emptyList())
    )

    // MatchRow fragment
    val matchRowSelections: List<Selection> = listOf(
        CompiledFragment("MatchRow", listOf("MatchRow"), emptyList(), TeamQuerySelections.rootSelections)
    )

    // h2h field
    val h2hSelections: List<Selection> = listOf(
        CompiledField("stats", Types.nonNull(MatchH2HStatsHolder.MATCH_H2H_STATS), null, emptyList(), emptyList(), statsTotalsSelections),
        CompiledField("matches", Types.nonNull(Types.list(Types.nonNull(MatchRowSpecs.MATCH_ROW))), null, emptyList(), emptyList(), matchRowSelections)
    )

    // Card fragment
    val cardsSelections: List<Selection> = listOf(
        CompiledFragment("Card", listOf("Card"), emptyList(), ArticleFragmentSelections.articleSelections),
        CompiledField("disqusThreadId", Types.nonNull(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("__typename", Types.nonNull(GraphQLString.type), null, emptyList(), emptyList(), emptyList())
    )

    /**
     * The news root field reads cards, a non-null list of non-null CARD items. Each card goes
     * through cardsSelections, which combines the Card fragment
     * (ArticleFragmentSelections.articleSelections) with disqusThreadId and __typename on the same
     * item. The root also selects its own nullable disqusThreadId, so a field of that name exists
     * at two levels with different nullability.
     */
    val newsSelections: List<Selection> = listOf(
        CompiledField("cards", Types.nonNull(Types.list(Types.nonNull(CardSchemaHolder.CARD))), null, emptyList(), emptyList(), cardsSelections)
    )

    // MatchPrediction
    val predictionSelections: List<Selection> = listOf(
        CompiledFragment("MatchPrediction", listOf("MatchPrediction"), emptyList(), PollFieldDefinitions.pollOptionFields)
    )

    /**
     * This list holds only a fragment whose condition list names BettingOffersDetails alone, so
     * its fields, taken from GraphqlSelections.rootSelections, apply whenever the
     * bettingOffersDetails root field returns that type. It adds no fields of its own, such as
     * __typename, beside the fragment.
     */
    val bettingOffersSelections: List<Selection> = listOf(
        CompiledFragment("BettingOffersDetails", listOf("BettingOffersDetails"), emptyList(), GraphqlSelections.rootSelections)
    )

    // urlLink field
    val urlLinkSelections: List<Selection> = listOf(
        CompiledField("url", Types.nonNull(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("__typename", Types.nonNull(GraphQLString.type), null, emptyList(), emptyList(), emptyList())
    )

    // selections of a market
    val bettingOfferSelections: List<Selection> = listOf(
        CompiledField("headline", Types.nonNull(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("odds", Types.nonNull(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("type", Types.nonNull(BettingOfferTypeHolder.BETTING_OFFER_TYPE), null, emptyList(), emptyList(), emptyList()),
        CompiledField("urlLink", Types.nonNull(UrlLinkSchemaHolder.URL_LINK_SCHEMA), null, emptyList(), emptyList(), urlLinkSelections)
    )

    /**
     * A single betting market is read as a headline plus selections, a non-null list of non-null
     * items, each read through bettingOfferSelections (headline, odds, type, urlLink). The full
     * path is bettingFixtureWidgetsList → bettingWidgetsSelections → markets → this list →
     * selections → bettingOfferSelections → urlLink → urlLinkSelections, which is seven levels
     * below the root field. bettingFixtureWidgetsList is wrapped only in Types.list with non-null
     * items and has no outer Types.nonNull. The whole list may therefore be absent, but once
     * present none of its widgets may be null.
     */
    val widgetSelections: List<Selection> = listOf(
        CompiledField("headline", Types.nonNull(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("selections", Types.nonNull(Types.list(Types.nonNull(BettingSelectionsHolder.BETTING_OFFER_WIDGET_SELECTION))), null, emptyList(), emptyList(), bettingOfferSelections)
    )

    // bettingFixtureWidgetsList field
    val bettingWidgetsSelections: List<Selection> = listOf(
        CompiledField("headline", Types.nonNull(GraphQLString.type), null, emptyList(), emptyList(), emptyList()),
        CompiledField("type", Types.nonNull(BettingHeadlineTypeHolder.BETTING_HEADLINE_TYPE), null, emptyList(), emptyList(), emptyList()),
        CompiledField("markets", Types.nonNull(Types.list(Types.nonNull(BettingFixtureWidget.BETTING_FIXTURE_MARKET))), null, emptyList(), emptyList(), widgetSelections)
    )

    // PageInfo fragment on PageInfo
    val pageInfoSelections: List<Selection> = listOf(
        CompiledFragment("PageInfo", listOf("PageInfo"), emptyList(), WidgetSettings.commercialSettings)
    )

    // Main Match fields
    val matchSelections: List<Selection> = listOf(
        CompiledFragment("Match", listOf("Match"), emptyList(), MatchPageSelections.matchSelections),
        CompiledField("events", Types.nonNull(Types.list(Types.nonNull(EventSchema.EventList))), null, emptyList(), emptyList(), eventUnionSelections),
        CompiledField("lineups", MatchLineupsHolder.MATCH_LINEUPS, null, emptyList(), listOf(FlaggedValue("onlyConfirmed", false, false)), lineupsSelections),
        CompiledField("form", FormSchemaHolder.FORM_SCHEMA, null, emptyList(), emptyList(), formSelections),
        CompiledField("stats", StatsTypeHolder.STATS_TYPE, null, emptyList(), listOf(FlaggedValue("matchStatPeriodType", "OVERALL", false)), statsSelections),
        CompiledField("commentary", Types.nonNull(Types.list(Types.nonNull(MatchCommentaryEventSpec.MATCH_COMMENTARY_EVENT))), null, emptyList(), emptyList(), commentarySelections)
    )

    // Root fields
    val rootSelections: List<Selection> = listOf(
        CompiledField(
            "match",
            MatchModels.Match,
            null,
            emptyList(),
            emptyList(),
            matchSelections
        ),
        CompiledField(
            "standings",
            MatchPageStandingsHolder.MATCH_PAGE_STANDINGS,
            null,
            emptyList(),
            listOf(FlaggedValue("tableType", "DEFAULT", false)),
            standingsSelections
        ),
        CompiledField(
            "summaryStandings",
            MatchPageStandingsHolder.MATCH_PAGE_STANDINGS,
            null,
            emptyList(),
            emptyList(),
            summaryStandingsSelections
        ),
        CompiledField(
            "h2h",
            MatchH2HTab.MATCH_H2H,
            null,
            emptyList(),
            emptyList(),
            h2hSelections
        ),
        CompiledField(
            "news",
            CardGroupDefaults.CARD_GROUP,
            null,
            emptyList(),
            emptyList(),
            newsSelections
        ),
        CompiledField(
            "predictions",
            Types.nonNull(Types.list(Types.nonNull(MatchPredictionFeature.MATCH_PREDICTION))),
            null,
            emptyList(),
            emptyList(),
            predictionSelections
        ),
        CompiledField(
            "disqusThreadId",
            GraphQLString.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            "bettingOffersDetails",
            BettingOffersConstants.BETTING_OFFERS_DETAILS,
            null,
            emptyList(),
            emptyList(),
            bettingOffersSelections
        ),
        CompiledField(
            "bettingFixtureWidgetsList",
            Types.list(Types.nonNull(BettingFixtureWidgetsHolder.BETTING_FIXTURE_WIDGETS)),
            null,
            emptyList(),
            emptyList(),
            bettingWidgetsSelections
        ),
        CompiledField(
            "pageInfo",
            Types.nonNull(PageInfoHolder.PAGE_INFO),
            null,
            emptyList(),
            emptyList(),
            pageInfoSelections
        )
    )

    // Top-level query root selections
    val matchPageQuerySelections: List<Selection> = listOf(
        CompiledField(
            "matchPage",
            Types.nonNull(MatchPageConfig.MATCH_PAGE),
            null,
            emptyList(),
            listOf(
                FlaggedValue("country", Variable("country"), false),
                FlaggedValue("edition", Variable("edition"), false),
                FlaggedValue("id", Variable("id"), false),
                FlaggedValue("optionFlags", Variable("optionFlags"), false)
            ),
            rootSelections
        )
    )
}
