/*
 * Converts a match record between JSON and MatchFragment through the Apollo Adapter interface.
 * read walks the incoming object name by name, keeps each value in a local variable, and builds
 * the fragment once the names run out. write emits every field in one fixed order. Each nested
 * object goes through its own wrapped serializer, and read and write use the same wrapper chain
 * for each field, so read can parse what write produced back into the same structure.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
class MatchAdapter3 : Adapter<MatchFragment> {
  @Suppress("NAME_SHADOWING")
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchFragment {
    var id: String? = null
    var startDate: Any? = null
    var status: MatchStatus? = null
    var cachedAt: Any? = null
    var period: MatchFragment.Period? = null
    var redCards: MatchFragment.RedCards? = null
    var teamA: MatchFragment.TeamA? = null
    var teamB: MatchFragment.TeamB? = null
    var totalScore: MatchFragment.TotalScore? = null
    var extraTimeScore: MatchFragment.ExtraTimeScore? = null
    var penaltyScore: MatchFragment.PenaltyScore? = null
    var aggregateScore: MatchFragment.AggregateScore? = null
    var halfTimeScore: MatchFragment.HalfTimeScore? = null
    var fullTimeScore: MatchFragment.FullTimeScore? = null
    var competition: MatchFragment.Competition? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> competition = nullableOf(NameSerializer3, false).read(reader, customScalarAdapters)
        1 -> id = stringAdapter.read(reader, customScalarAdapters)
        2 -> startDate = anyAdapter.read(reader, customScalarAdapters)
        // status is read as a raw string and mapped through MatchStatus.safeValueOf. The !! throws
        // if the reader yields null here.
        3 -> status = MatchStatus.safeValueOf(reader.nextString()!!)
        4 -> cachedAt = anyAdapter.read(reader, customScalarAdapters)
        5 -> period = bindingOf(nullableOf(SingleValueSerializer, true)).read(reader, customScalarAdapters)
        6 -> redCards = nullableOf(RedCardSerializer, false).read(reader, customScalarAdapters)
        7 -> teamA = bindingOf(nullableOf(TeamASerializer, true)).read(reader, customScalarAdapters)
        8 -> teamB = bindingOf(nullableOf(TeamBSerializer, true)).read(reader, customScalarAdapters)
        9 -> totalScore = bindingOf(nullableOf(WrappedResultSerializer, true)).read(reader, customScalarAdapters)
        10 -> extraTimeScore = bindingOf(nullableOf(WrapperSerializer5, true)).read(reader, customScalarAdapters)
        11 -> penaltyScore = bindingOf(nullableOf(ResultSerializer, true)).read(reader, customScalarAdapters)
        12 -> aggregateScore = bindingOf(nullableOf(QueueSerializer, true)).read(reader, customScalarAdapters)
        13 -> halfTimeScore = bindingOf(nullableOf(HalfTimeSerializer, true)).read(reader, customScalarAdapters)
        14 -> fullTimeScore = bindingOf(nullableOf(FullTimeScoreSerializer, true)).read(reader, customScalarAdapters)
        else -> break
      }
    }

    // competition, id, startDate, status, cachedAt and redCards are required: if one was missing
    // from the JSON, its local stays null and the !! throws a NullPointerException. The other nine
    // fields may be absent and are passed on as null.
    return MatchFragment(
        competition = competition!!,
        id = id!!,
        startDate = startDate!!,
        status = status!!,
        cachedAt = cachedAt!!,
        period = period,
        redCards = redCards!!,
        teamA = teamA,
        teamB = teamB,
        totalScore = totalScore,
        extraTimeScore = extraTimeScore,
        penaltyScore = penaltyScore,
        aggregateScore = aggregateScore,
        halfTimeScore = halfTimeScore,
        fullTimeScore = fullTimeScore)
  }

  /**
   * Every field name is written, even when its value is null, in the same order as FIELD_NAMES,
   * and each value goes through the same adapter chain that read uses for it.
   */
  override fun write(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MatchFragment
  ) {
    writer.writeString("competition")
    nullableOf(NameSerializer3, false).write(writer, customScalarAdapters, value.competition)
    writer.writeString("id")
    stringAdapter.write(writer, customScalarAdapters, value.id)
    writer.writeString("startDate")
    anyAdapter.write(writer, customScalarAdapters, value.startDate)
    writer.writeString("status")
    // status goes out as its rawValue string, and read turns that string back through
    // MatchStatus.safeValueOf.
    writer.value(value.status.rawValue)
    writer.writeString("cachedAt")
    anyAdapter.write(writer, customScalarAdapters, value.cachedAt)
    writer.writeString("period")
    bindingOf(nullableOf(SingleValueSerializer, true)).write(writer, customScalarAdapters, value.period)
    writer.writeString("redCards")
    nullableOf(RedCardSerializer, false).write(writer, customScalarAdapters, value.redCards)
    writer.writeString("teamA")
    bindingOf(nullableOf(TeamASerializer, true)).write(writer, customScalarAdapters, value.teamA)
    writer.writeString("teamB")
    bindingOf(nullableOf(TeamBSerializer, true)).write(writer, customScalarAdapters, value.teamB)
    writer.writeString("totalScore")
    bindingOf(nullableOf(WrappedResultSerializer, true)).write(writer, customScalarAdapters, value.totalScore)
    writer.writeString("extraTimeScore")
    bindingOf(nullableOf(WrapperSerializer5, true)).write(writer, customScalarAdapters, value.extraTimeScore)
    writer.writeString("penaltyScore")
    bindingOf(nullableOf(ResultSerializer, true)).write(writer, customScalarAdapters, value.penaltyScore)
    writer.writeString("aggregateScore")
    bindingOf(nullableOf(QueueSerializer, true)).write(writer, customScalarAdapters, value.aggregateScore)
    writer.writeString("halfTimeScore")
    bindingOf(nullableOf(HalfTimeSerializer, true)).write(writer, customScalarAdapters, value.halfTimeScore)
    writer.writeString("fullTimeScore")
    bindingOf(nullableOf(FullTimeScoreSerializer, true)).write(writer, customScalarAdapters, value.fullTimeScore)
  }

  companion object {
    /**
     * The list used by selectName in read. A name's index here is its branch number in the when,
     * so this order and those branches must change together.
     */
    @JvmField
    val FIELD_NAMES = listOf("competition", "id", "startDate", "status", "cachedAt",
        "period", "redCards", "teamA", "teamB", "totalScore", "extraTimeScore", "penaltyScore",
        "aggregateScore", "halfTimeScore", "fullTimeScore")
  }

}
