/*
 * Converts a competition page to and from JSON through Apollo's reader and writer. decode collects
 * each field into its own local variable, in whatever order the keys arrive, and builds the page
 * once selectName stops matching. encode writes every name and value pair in fieldNames order.
 * Neither method calls beginObject or endObject, so the caller must open and close the surrounding
 * object. Each field is handled by another object's adapter, such as SummaryStandingsAdapter,
 * which rewinds the reader before reading its fragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
/**
 * Reads and writes a competition page as a JSON object holding the fifteen fields listed in
 * fieldNames.
 */
object SummaryPageAdapter : Adapter<GetCompetitionPageQuery.CompetitionPage> {
  /**
   * Each name's position is the index matched in decode, so reordering or inserting a name means
   * renumbering the when branches to match.
   */
  val fieldNames: List<String> = listOf("competition", "pageInfo", "total", "home", "away", "summaryStandings", "latestNews", "latestVideos", "fixturesPredictions", "gamesets", "summaryMatches", "teamsStats", "playersStats", "teams", "topPlayers")

  /**
   * The when branch numbers must stay equal to the positions in fieldNames. If a name were added
   * to fieldNames without a matching branch, its index would fall into else and end decoding
   * early, and every later field would be left unread.
   */
  override fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCompetitionPageQuery.CompetitionPage {
    // All fifteen locals start as null, so a missing key can be told apart from a read one when
    // the page is built.
    var competition: GetCompetitionPageQuery.Competition? = null
    var pageInfo: GetCompetitionPageQuery.PageInfo? = null
    var total: GetCompetitionPageQuery.Total? = null
    var home: GetCompetitionPageQuery.Home? = null
    var away: GetCompetitionPageQuery.Away? = null
    var summaryStandings: GetCompetitionPageQuery.SummaryStandings? = null
    var latestNews: GetCompetitionPageQuery.LatestNews? = null
    var latestVideos: GetCompetitionPageQuery.LatestVideos? = null
    // The four list fields are declared nullable here only so that their absence can be detected.
    // Each one is unwrapped with !! when the page is constructed.
    var fixturesPredictions: List<FixtureFragmentFragment?>? = null
    var gamesets: List<Gameset?>? = null
    var summaryMatches: List<MatchSummaryFragment?>? = null
    var teamsStats: GetCompetitionPageQuery.TeamsStats? = null
    var playersStats: GetCompetitionPageQuery.PlayersStats? = null
    var teams: List<CompetitionPageTeamFragment?>? = null
    var topPlayers: GetCompetitionPageQuery.TopPlayers? = null
    // Fields may arrive in any order. Each is kept until selectName returns a result outside 0 to
    // 14, which ends the object.
    while (true) {
      // Each matched key assigns its local variable, so if a key appears twice the later value
      // overwrites the earlier one. For example, the key "total" is at position 2 in fieldNames
      // and is handled by branch 2.
      when (reader.selectName(fieldNames)) {
        // Branch 1 casts pageInfo to a non-null type, so an explicit null for it throws at that
        // cast rather than at the end.
        0 -> competition =
            bindingOf(nullableOf(CompetitionAdapter, false)).decode(reader, customScalarAdapters)
                as GetCompetitionPageQuery.Competition?
        1 -> pageInfo = nullableOf(LayoutAdapter,
            false).decode(reader, customScalarAdapters) as GetCompetitionPageQuery.PageInfo
        // The second argument to nullableOf is true for total, home, away, summaryStandings,
        // gamesets, summaryMatches and teams, and false for the other fields. encode passes the
        // same flag for each field.
        2 -> total = bindingOf(nullableOf(TeamStatsAdapter2, true)).decode(reader,
            customScalarAdapters) as GetCompetitionPageQuery.Total?
        3 -> home = bindingOf(nullableOf(ListingSerializer, true)).decode(reader,
            customScalarAdapters) as GetCompetitionPageQuery.Home?
        4 -> away = bindingOf(nullableOf(ResultSerializer3, true)).decode(reader,
            customScalarAdapters) as GetCompetitionPageQuery.Away?
        5 -> summaryStandings =
            bindingOf(nullableOf(SummaryStandingsAdapter, true)).decode(reader,
                customScalarAdapters) as GetCompetitionPageQuery.SummaryStandings?
        6 -> latestNews =
            bindingOf(nullableOf(CardsAdapter, false)).decode(reader,
                customScalarAdapters) as GetCompetitionPageQuery.LatestNews?
        7 -> latestVideos =
            bindingOf(nullableOf(CardsSerializer, false)).decode(reader,
                customScalarAdapters) as GetCompetitionPageQuery.LatestVideos?
        8 -> fixturesPredictions =
            optionalOf(nullableOf(adapter = MatchPredictionsSerializer2,
                isNullable = false)).decode(reader,
                customScalarAdapters) as List<FixtureFragmentFragment?>
        // List fields are cast without a null check here. Presence is enforced only by the !! on
        // return.
        9 -> gamesets = optionalOf(nullableOf(adapter = FragmentAdapter, isNullable = true)).decode(reader,
            customScalarAdapters) as List<Gameset?>
        // Among the list fields, only fixturesPredictions passes isNullable = false. The other
        // three pass true.
        10 -> summaryMatches =
            optionalOf(nullableOf(adapter = WrapperSerializer3,
                isNullable = true)).decode(reader,
                customScalarAdapters) as List<MatchSummaryFragment?>
        // teamsStats, playersStats and topPlayers each use a different adapter. Pairing one of
        // them with the wrong adapter makes the following as-cast throw ClassCastException.
        11 -> teamsStats =
            bindingOf(nullableOf(PlayerStatsCodec, false)).decode(reader,
                customScalarAdapters) as GetCompetitionPageQuery.TeamsStats?
        12 -> playersStats =
            bindingOf(nullableOf(PlayerStatsAdapter2, false)).decode(reader,
                customScalarAdapters) as GetCompetitionPageQuery.PlayersStats?
        13 -> teams = optionalOf(nullableOf(adapter = TeamFragmentAdapter,
            isNullable = true)).decode(reader,
            customScalarAdapters) as List<CompetitionPageTeamFragment?>
        // Index 14 is the last position in fieldNames, so any index outside 0 to 14 reaches else.
        14 -> topPlayers =
            bindingOf(nullableOf(PlayerStatsSerializer2, false)).decode(reader,
                customScalarAdapters) as GetCompetitionPageQuery.TopPlayers?
        else -> {
          // pageInfo, fixturesPredictions, gamesets, summaryMatches and teams must have been read,
          // or !! throws NullPointerException. Every other field stays null when it is absent from
          // the input.
          return GetCompetitionPageQuery.CompetitionPage(
              competition = competition,
              pageInfo = pageInfo!!,
              total = total,
              home = home,
              away = away,
              summaryStandings = summaryStandings,
              latestNews = latestNews,
              latestVideos = latestVideos,
              fixturesPredictions = fixturesPredictions!!,
              gamesets = gamesets!!,
              summaryMatches = summaryMatches!!,
              teamsStats = teamsStats,
              playersStats = playersStats,
              teams = teams!!,
              topPlayers = topPlayers,
          )
        }
      }
    }
  }

  /**
   * Writes every field, nulls included, in fieldNames order with the same adapter decode uses for
   * it, so decode can read the output back.
   */
  override fun encode(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCompetitionPageQuery.CompetitionPage
  ) {
    // Every value must be written right after its own writer.name call. Each adapter is given the
    // same wrappers and flag as the matching decode branch.
    writer.name("competition")
    bindingOf(nullableOf(CompetitionAdapter,
        false)).encode(writer, customScalarAdapters, value.competition)
    writer.name("pageInfo")
    // pageInfo is the only field encoded without bindingOf, which mirrors decode branch 1.
    nullableOf(LayoutAdapter,
        false).encode(writer, customScalarAdapters, value.pageInfo)
    writer.name("total")
    bindingOf(nullableOf(TeamStatsAdapter2, true)).encode(writer,
        customScalarAdapters, value.total)
    writer.name("home")
    bindingOf(nullableOf(ListingSerializer, true)).encode(writer,
        customScalarAdapters, value.home)
    writer.name("away")
    bindingOf(nullableOf(ResultSerializer3, true)).encode(writer,
        customScalarAdapters, value.away)
    writer.name("summaryStandings")
    // SummaryStandingsAdapter writes the fragment's fields directly, and its decode rewinds the
    // reader before reading the fragment.
    bindingOf(nullableOf(SummaryStandingsAdapter, true)).encode(writer,
        customScalarAdapters, value.summaryStandings)
    writer.name("latestNews")
    bindingOf(nullableOf(CardsAdapter, false)).encode(writer,
        customScalarAdapters, value.latestNews)
    writer.name("latestVideos")
    bindingOf(nullableOf(CardsSerializer, false)).encode(writer,
        customScalarAdapters, value.latestVideos)
    writer.name("fixturesPredictions")
    // fixturesPredictions is encoded with isNullable = false, just as it is decoded.
    optionalOf(nullableOf(adapter = MatchPredictionsSerializer2,
        isNullable = false)).encode(writer, customScalarAdapters, value.fixturesPredictions)

    writer.name("gamesets")
    optionalOf(nullableOf(adapter = FragmentAdapter, isNullable = true)).encode(writer, customScalarAdapters, value.gamesets)
    writer.name("summaryMatches")
    optionalOf(nullableOf(adapter = WrapperSerializer3,
        isNullable = true)).encode(writer, customScalarAdapters, value.summaryMatches)
    writer.name("teamsStats")
    bindingOf(nullableOf(PlayerStatsCodec, false)).encode(writer,
        customScalarAdapters, value.teamsStats)
    writer.name("playersStats")
    bindingOf(nullableOf(PlayerStatsAdapter2, false)).encode(writer,
        customScalarAdapters, value.playersStats)
    writer.name("teams")
    optionalOf(nullableOf(adapter = TeamFragmentAdapter,
        isNullable = true)).encode(writer, customScalarAdapters, value.teams)
    writer.name("topPlayers")
    // topPlayers is the last pair written. Closing the object is left to the caller.
    bindingOf(nullableOf(PlayerStatsSerializer2, false)).encode(writer,
        customScalarAdapters, value.topPlayers)
  }
}
