/*
 * Apollo GraphQL fragment data for one team in a match: formation, kit colour, starters,
 * substitutes, manager, injuries and suspensions. The nested classes copy the shape of the query's
 * selections. The numbered copies, such as Person to Person3 and Event and Event1, have the same
 * fields but are separate types for separate places in the query.
 */
package unnamed

import com.apollographql.apollo3.api.Fragment.Data

data class MatchTeamLineupFragment(
    val formation: String?,
    val kit: Kit?,
    val lineup: List<Lineup>,
    val substitutes: List<Substitute>,
    val manager: Manager?,
    val injuries: List<Injury>,
    val suspensions: List<Suspension>
) : Data {

    /**
     * __typename names the concrete GraphQL type of the event, and the event's data is held in
     * EventRecord.
     */
    data class Event(
        val __typename: String,
        val matchEventsUnionFragment: EventRecord
    )

    data class Event1(
        val __typename: String,
        val matchEventsUnionFragment: EventRecord
    )

    data class Image(
        val url: String
    )

    /**
     * endDate is typed Any? here, so callers must check its type before using it as a date.
     */
    data class Injury(
        val person: Person2,
        val shirtNumber: Int?,
        val description: String?,
        val endDate: Any?
    )

    data class Kit(
        val colorMain: String
    )

    /**
     * pitchPosition is nullable, so a starter may have no x/y place on the pitch.
     */
    data class Lineup(
        val pitchPosition: PitchPosition?,
        val person: Person,
        val shirtNumber: Int?,
        val score: Double?,
        val events: List<Event>
    )

    data class Manager(
        val id: String,
        val name: String?,
        val image: Image
    )

    data class Person(
        val sportsDataPlayerFragment: PlayerData
    )

    data class Person1(
        val sportsDataPlayerFragment: PlayerData
    )

    data class Person2(
        val sportsDataPlayerFragment: PlayerData
    )

    data class Person3(
        val sportsDataPlayerFragment: PlayerData
    )

    data class PitchPosition(
        val x: Int,
        val y: Int
    )

    /**
     * Unlike Lineup, person is nullable here, so a substitute may come without player data.
     */
    data class Substitute(
        val person: Person1?,
        val shirtNumber: Int?,
        val score: Double?,
        val events: List<Event1>
    )

    data class Suspension(
        val person: Person3,
        val type: SuspensionType,
        val shirtNumber: Int?,
        val description: String?,
        val matchesNumber: Int?
    )
}
