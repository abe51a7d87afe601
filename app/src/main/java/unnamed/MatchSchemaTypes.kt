package unnamed

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// The match page query's schema types and fragment selections that the selection files
// (MatchQuerySelections, MatchPageSelections, MatchEventSelections) read and nothing else
// declares; each stands for the apollo type or selection list of the query document's field.

/** apollo's field in the generated code's form (its constructor is internal to apollo-api). */
fun CompiledField(name: String, type: CompiledType, alias: String?, condition: List<CompiledCondition>, arguments: List<CompiledArgument>, selections: List<CompiledSelection>): CompiledField =
    CompiledField.Builder(name, type).alias(alias).condition(condition).arguments(arguments).selections(selections).build()

/** apollo's inline fragment in the generated code's form. */
fun CompiledFragment(typeCondition: String, possibleTypes: List<String>, condition: List<CompiledCondition>, selections: List<CompiledSelection>): CompiledFragment =
    CompiledFragment.Builder(typeCondition, possibleTypes).condition(condition).selections(selections).build()

/** apollo's field argument in the generated code's form. */
fun CompiledArgument(name: String, value: Any?, isKey: Boolean): CompiledArgument = CompiledArgument.Builder(name, value).isKey(isKey).build()

/** One fragment on [type] (its possible types, conditions and selections) as a selection list. */
object FragmentBuilder {
    fun build(type: String, possibleTypes: List<String>, conditions: List<CompiledCondition>, selections: List<CompiledSelection>): List<CompiledSelection> =
        listOf(CompiledFragment(type, possibleTypes, conditions, selections))
}

object ImageDefinition { val imageType = ObjectType.Builder("Image").build() }
object CompetitionAreaDefinition { val areaType = ObjectType.Builder("Area").build() }
object SportsTypes { val roundType = ObjectType.Builder("Round").build() }
object CompetitionSchemas { val competitionType = ObjectType.Builder("Competition").build() }
object RefereeSchemas { val refereeType = ObjectType.Builder("MatchReferee").build() }
object MatchStatusDefinition { val matchStatusType = EnumType("MatchStatus") }
object RefereeTypes { val matchRefereeTypeDescriptor = EnumType("MatchRefereeType", RefereeType.entries.map { it.value }) }
/** The side of a match event (MatchSide): teamA's or teamB's; a value the app doesn't know reads as UNKNOWN__. */
enum class TeamSide(val rawValue: String) {
    TEAM_A("TEAM_A"),
    TEAM_B("TEAM_B"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("MatchSide", entries.map { it.rawValue })

        fun safeValueOf(rawValue: String): TeamSide = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
object EventKindDecision { val type = EnumType("MatchVarDecision") }
object OutcomeType { val type = EnumType("MatchVarOutcome") }

/** The key events union and its six event types. */
object KeyEventsTypes {
    val keyEventType = UnionType(
        "MatchEventsUnion",
        *listOf("MatchCardEvent", "MatchGoalEvent", "MatchMissedPenaltyGoalEvent", "MatchPeriodEvent", "MatchSubstitutionEvent", "MatchVarEvent")
            .map { ObjectType.Builder(it).build() }.toTypedArray(),
    )
}

private val urlSelections = listOf(CompiledField.Builder("url", CommonTypes.stringDescriptor.notNull()).build())

private fun image(alias: String?, size: String) = CompiledField.Builder("image", ImageDefinition.imageType)
    .alias(alias).arguments(listOf(CompiledArgument.Builder("size", size).build())).selections(urlSelections).build()

private fun name(alias: String, type: String) = CompiledField.Builder("name", CommonTypes.stringDescriptor)
    .alias(alias).arguments(listOf(CompiledArgument.Builder("type", type).build())).build()

/** teamFragment on Team: id, the display/code/long names and the large and medium images. */
object TeamFragmentSelections {
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", CommonTypes.stringDescriptor.notNull()).build(),
        name("displayName", "DISPLAY"),
        name("codeName", "CODE"),
        name("longName", "LONG"),
        image("largeImage", "LARGE"),
        image("mediumImage", "MEDIUM"),
    )
}

/** sportsDataPlayerFragment on Player: id, name and the large image. */
object PlayerSchema {
    val PLAYER_FIELDS: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", CommonTypes.stringDescriptor.notNull()).build(),
        CompiledField.Builder("name", CommonTypes.stringDescriptor.notNull()).build(),
        image(null, "LARGE"),
    )
}

/** matchTeamScorerFragment on MatchTeamScorer: the player and the goal events' type and period. */
object TeamScorerSelections {
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("player", PlayerConstants.PLAYER.notNull()).selections(MatchEventSelections.playerSelections).build(),
        CompiledField.Builder("events", KeyEventsTypes.keyEventType.notNull().list().notNull()).selections(
            FragmentBuilder.build(
                "MatchGoalEvent", listOf("MatchGoalEvent"), emptyList(),
                listOf(
                    CompiledField.Builder("type", EventKind.type.notNull()).build(),
                    CompiledField.Builder("period", MatchPhaseDefinition.matchPhaseType.notNull()).selections(MatchEventSelections.matchPhaseSelections).build(),
                ),
            )
        ).build(),
    )
}

/** predictionFragment on MatchPrediction: the options (name, result, vote URL) and the type. */
object PollFieldDefinitions {
    val voteSelectionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("options", ObjectType.Builder("MatchPredictionOption").build().notNull().list().notNull()).selections(
            listOf(
                CompiledField.Builder("name", CommonTypes.stringDescriptor.notNull()).build(),
                CompiledField.Builder("result", IntTypeHolder.INT_TYPE.notNull()).build(),
                CompiledField.Builder("voteBaseUrl", CommonTypes.stringDescriptor.notNull()).build(),
            )
        ).build(),
        CompiledField.Builder("type", EnumType("MatchPredictionType").notNull()).build(),
    )
}

/** apollo's object type in the generated code's form (its constructor is internal to apollo-api). */
fun ObjectType(name: String, keyFields: List<String>, implements: List<InterfaceType>, embeddedFields: List<String>): ObjectType =
    ObjectType.Builder(name).keyFields(keyFields).interfaces(implements).embeddedFields(embeddedFields).build()
