/*
 * Maps a fixed set of 37 player statistics between a JSON object and GetPlayerPageQuery.Stats in
 * both directions. deserialize pulls name and value pairs through reader.selectName and stores
 * each value in a nullable local chosen by the returned index. It builds Stats once the index
 * falls outside the list. serialize walks the Stats properties in a fixed order and emits a name,
 * then a value, for each. FIELD_NAMES is the state both sides share: its positions drive the
 * deserialize branches, and its strings must equal the serialize literals. Neither method begins
 * or ends a JSON object, so the caller must have the object open around each call.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Converts GetPlayerPageQuery.Stats to and from response JSON. The set of fields is fixed by
 * FIELD_NAMES.
 */
object PlayerStatsSerializer3 : Adapter<GetPlayerPageQuery.Stats> {

    /**
     * Field order in the input does not matter. selectName gives each name's position in
     * FIELD_NAMES, and the matching branch stores the value.
     */
    override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerPageQuery.Stats {
        // Every field starts null, so a field the response leaves out stays null in the result.
        var appearances: Int? = null
        // The locals are declared in FIELD_NAMES order, which is also the order of the Stats
        // arguments below. Keeping the three lists aligned lets each one be checked against the
        // others by position.
        var startingEleven: Int? = null
        var minutesPlayed: Int? = null
        var goals: Int? = null
        // The other 36 locals all share Int?, so assigning a value to the wrong one of them in the
        // branches below still compiles. This Double? local is the only one whose type would
        // expose such a mix-up.
        var minutesPerGoal: Double? = null
        var penaltyGoals: Int? = null
        var penaltiesMissed: Int? = null
        var ownGoals: Int? = null
        var goalsInsideBox: Int? = null
        var goalsOutsideBox: Int? = null
        var headedGoals: Int? = null
        var strikedGoals: Int? = null
        var hitWoodwork: Int? = null
        var shotsOnTarget: Int? = null
        var shotsOffTarget: Int? = null
        var blockedShots: Int? = null
        var freekickGoals: Int? = null
        var goalsFromBench: Int? = null
        var firstGoalscorer: Int? = null
        var assists: Int? = null
        var totalCards: Int? = null
        var redCards: Int? = null
        var yellowCards: Int? = null
        var corners: Int? = null
        var crosses: Int? = null
        var tackles: Int? = null
        var clearances: Int? = null
        var foulsCommited: Int? = null
        var foulsSuffered: Int? = null
        var penaltiesCommited: Int? = null
        var offsides: Int? = null
        var keyPasses: Int? = null
        var successfulCrosses: Int? = null
        var goalsConceded: Int? = null
        var cleanSheets: Int? = null
        var penaltySaves: Int? = null
        // A response with none of the 37 names still produces a Stats with every field null. The
        // first selectName result already reaches the else branch, so absence is never reported as
        // an error here.
        var saves: Int? = null

        // Reads fields until the reader reports a name outside FIELD_NAMES.
        while (true) {
            // Branch numbers are list positions, e.g. 3 is "goals". Reordering FIELD_NAMES without
            // renumbering these branches would store values in the wrong fields.
            when (reader.selectName(FIELD_NAMES)) {
                // If a name repeats in the input, only its last value is kept, because each read
                // overwrites the variable.
                0 -> appearances = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> startingEleven = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> minutesPlayed = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                // Trace for the input {"saves": 2, "goals": 5}: selectName first returns 36 and
                // saves becomes 2, then it returns 3 and goals becomes 5. It then returns an index
                // outside 0..36, so Stats is built with those two values and the other 35 left
                // null.
                3 -> goals = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                // minutesPerGoal is the only Double. Every other field is read as Int.
                4 -> minutesPerGoal = ScalarAdapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                // From here through 36 every branch uses IntAdapter. Adding a field takes five
                // matching edits: append its name to FIELD_NAMES, declare a local, add branch 37,
                // pass the local to Stats in constructor order, and write its name and value in
                // serialize.
                5 -> penaltyGoals = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> penaltiesMissed = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> ownGoals = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                8 -> goalsInsideBox = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                9 -> goalsOutsideBox = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                10 -> headedGoals = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                11 -> strikedGoals = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                12 -> hitWoodwork = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                13 -> shotsOnTarget = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                14 -> shotsOffTarget = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                15 -> blockedShots = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                16 -> freekickGoals = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                17 -> goalsFromBench = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                // The branch numbers must stay contiguous from 0 to 36. If one were removed,
                // selectName would still return that position for its name, the else branch would
                // take it, and reading would end early with that value unread.
                18 -> firstGoalscorer = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                19 -> assists = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                // totalCards is read as its own value. Nothing here checks it against redCards
                // plus yellowCards, so Stats holds whatever the response sent for each of the
                // three.
                20 -> totalCards = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                21 -> redCards = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                22 -> yellowCards = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                23 -> corners = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                24 -> crosses = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                25 -> tackles = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                26 -> clearances = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                27 -> foulsCommited = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                28 -> foulsSuffered = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                29 -> penaltiesCommited = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                30 -> offsides = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                31 -> keyPasses = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                32 -> successfulCrosses = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                33 -> goalsConceded = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                34 -> cleanSheets = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                35 -> penaltySaves = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)
                // 36 is the last of the 37 positions; any other index builds Stats from what has
                // been read. The Stats arguments are positional, so their order must follow the
                // constructor's.
                36 -> saves = ScalarAdapters.IntAdapter.fromJson(reader, customScalarAdapters)

                else -> return GetPlayerPageQuery.Stats(
                    appearances, startingEleven, minutesPlayed, goals, minutesPerGoal,
                    penaltyGoals, penaltiesMissed, ownGoals, goalsInsideBox, goalsOutsideBox,
                    headedGoals, strikedGoals, hitWoodwork, shotsOnTarget, shotsOffTarget,
                    blockedShots, freekickGoals, goalsFromBench, firstGoalscorer, assists,
                    totalCards, redCards, yellowCards, corners, crosses,
                    tackles, clearances, foulsCommited, foulsSuffered, penaltiesCommited,
                    offsides, keyPasses, successfulCrosses, goalsConceded, cleanSheets,
                    penaltySaves, saves
                )
            }
        }
    }

    /**
     * Writes all 37 names in FIELD_NAMES order, null values included. Each literal must stay
     * spelled exactly as in FIELD_NAMES for deserialize to match it.
     */
    override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerPageQuery.Stats) {
        // Output order follows FIELD_NAMES, but deserialize matches by name rather than position.
        // A round trip therefore depends only on each literal equalling its FIELD_NAMES entry and
        // on each field using the same adapter type on both sides.
        writer.writeName("appearances")
        // Each value call must directly follow its writeName. Moving a name without its value, or
        // a value without its name, would pair the value with the wrong key.
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.appearances)
        writer.writeName("startingEleven")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.startingEleven)
        writer.writeName("minutesPlayed")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.minutesPlayed)
        writer.writeName("goals")
        // Example: for a Stats with goals = 5, this is the fourth pair written, after appearances,
        // startingEleven and minutesPlayed. On the read side, this key lands in branch 3.
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.goals)
        writer.writeName("minutesPerGoal")
        // Double, matching the read side.
        ScalarAdapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.minutesPerGoal)
        // From penaltyGoals on, every value goes through IntAdapter again, mirroring deserialize
        // branches 5 to 36.
        writer.writeName("penaltyGoals")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.penaltyGoals)
        writer.writeName("penaltiesMissed")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.penaltiesMissed)
        writer.writeName("ownGoals")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.ownGoals)
        writer.writeName("goalsInsideBox")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.goalsInsideBox)
        writer.writeName("goalsOutsideBox")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.goalsOutsideBox)
        writer.writeName("headedGoals")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.headedGoals)
        writer.writeName("strikedGoals")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.strikedGoals)
        writer.writeName("hitWoodwork")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.hitWoodwork)
        writer.writeName("shotsOnTarget")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.shotsOnTarget)
        writer.writeName("shotsOffTarget")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.shotsOffTarget)
        writer.writeName("blockedShots")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.blockedShots)
        writer.writeName("freekickGoals")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.freekickGoals)
        writer.writeName("goalsFromBench")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.goalsFromBench)
        writer.writeName("firstGoalscorer")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.firstGoalscorer)
        writer.writeName("assists")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.assists)
        writer.writeName("totalCards")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.totalCards)
        writer.writeName("redCards")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.redCards)
        writer.writeName("yellowCards")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.yellowCards)
        writer.writeName("corners")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.corners)
        writer.writeName("crosses")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.crosses)
        writer.writeName("tackles")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.tackles)
        writer.writeName("clearances")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.clearances)
        // This literal and "penaltiesCommited" below are spelled exactly as their FIELD_NAMES
        // entries. Changing either one alone would stop deserialize from matching the key written
        // here.
        writer.writeName("foulsCommited")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.foulsCommited)
        writer.writeName("foulsSuffered")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.foulsSuffered)
        writer.writeName("penaltiesCommited")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.penaltiesCommited)
        writer.writeName("offsides")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.offsides)
        writer.writeName("keyPasses")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.keyPasses)
        writer.writeName("successfulCrosses")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.successfulCrosses)
        writer.writeName("goalsConceded")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.goalsConceded)
        writer.writeName("cleanSheets")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.cleanSheets)
        writer.writeName("penaltySaves")
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.penaltySaves)
        writer.writeName("saves")
        // This is the last of 37 pairs, one per FIELD_NAMES entry. A field added to Stats stays
        // out of the output until a matching pair is added here.
        ScalarAdapters.IntAdapter.toJson(writer, customScalarAdapters, value.saves)
    }

    /**
     * A name's position here is the index deserialize switches on. Entries must match the response
     * keys character for character, spelling included.
     */
    val FIELD_NAMES = listOf(
        "appearances", "startingEleven", "minutesPlayed", "goals", "minutesPerGoal",
        "penaltyGoals", "penaltiesMissed", "ownGoals", "goalsInsideBox", "goalsOutsideBox",
        "headedGoals", "strikedGoals", "hitWoodwork", "shotsOnTarget", "shotsOffTarget",
        "blockedShots", "freekickGoals", "goalsFromBench", "firstGoalscorer", "assists",
        "totalCards", "redCards", "yellowCards", "corners", "crosses",
        "tackles", "clearances", "foulsCommited", "foulsSuffered", "penaltiesCommited",
        "offsides", "keyPasses", "successfulCrosses", "goalsConceded", "cleanSheets",
        "penaltySaves", "saves"
    )
}
