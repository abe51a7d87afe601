/*
 * Converts the TeamPage object of the team page GraphQL query between JSON and its Kotlin model
 * through Apollo's streaming Adapter interface. fromJson reads keys in whatever order they arrive.
 * It matches each key to its index in RESPONSE_NAMES and hands the value to the adapter for that
 * field. toJson writes all sixteen fields in one fixed order. The when branches in fromJson rely
 * on RESPONSE_NAMES keeping exactly this order, so adding or moving a name means renumbering the
 * branches.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object SummaryPageJsonAdapter : Adapter<GetTeamPageQuery.TeamPage> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamPageQuery.TeamPage {
    // Each field starts as null and is set only if its key appears. A key that appears twice keeps
    // the value read last.
    var _team: GetTeamPageQuery.Team? = null

    var _pageInfo: GetTeamPageQuery.PageInfo? = null

    var _latestNews: GetTeamPageQuery.LatestNews? = null

    var _videosArchive: GetTeamPageQuery.VideosArchive? = null

    var _bigMatch: GetTeamPageQuery.BigMatch? = null

    var _latestVideos: GetTeamPageQuery.LatestVideos? = null

    var _latestShoppingNews: GetTeamPageQuery.LatestShoppingNews? = null

    var _total: List<GetTeamPageQuery.Total?>? = null

    var _home: List<GetTeamPageQuery.Home?>? = null

    var _away: List<GetTeamPageQuery.Away?>? = null

    var _summaryStandings: GetTeamPageQuery.SummaryStandings? = null

    var _competition: GetTeamPageQuery.Competition? = null

    var _matches: List<GetTeamPageQuery.Match?>? = null

    var _summaryMatches: List<GetTeamPageQuery.SummaryMatch?>? = null

    var _squad: GetTeamPageQuery.Squad? = null

    var _topPlayers: GetTeamPageQuery.TopPlayers? = null

    // Any result from selectName outside 0..15 leaves the loop, and the fields collected so far
    // are used. For example, reading {"matches":[…],"pageInfo":{…},"summaryMatches":[…]} selects
    // 12, then 1, then 13. The result has its three required fields set, and every other field
    // stays null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The obj(true) wrappers ask Apollo to buffer the whole object before the nested adapter
        // reads it. The obj(false) wrappers read straight from the stream.
        0 -> _team = TeamAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        // pageInfo, matches and summaryMatches have no nullable() wrapper, unlike the other
        // fields. These three are the values that must be present when the model is built.
        1 -> _pageInfo = PageInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
        2 -> _latestNews = LatestNewsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        3 -> _videosArchive = VideosArchiveAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        4 -> _bigMatch = BigMatchAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        5 -> _latestVideos = LatestVideosAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        6 -> _latestShoppingNews = LatestShoppingNewsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        7 -> _total = TotalAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        8 -> _home = HomeAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        9 -> _away = AwayAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        10 -> _summaryStandings = SummaryStandingsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        11 -> _competition = CompetitionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        12 -> _matches = MatchAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        13 -> _summaryMatches = SummaryMatchAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        14 -> _squad = SquadAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        15 -> _topPlayers = TopPlayersAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! on pageInfo, matches and summaryMatches throws NullPointerException if the JSON
    // lacked any of those keys. A missing optional key simply leaves null in the model.
    return GetTeamPageQuery.TeamPage(
      team = _team,
      pageInfo = _pageInfo!!,
      latestNews = _latestNews,
      videosArchive = _videosArchive,
      bigMatch = _bigMatch,
      latestVideos = _latestVideos,
      latestShoppingNews = _latestShoppingNews,
      total = _total,
      home = _home,
      away = _away,
      summaryStandings = _summaryStandings,
      competition = _competition,
      matches = _matches!!,
      summaryMatches = _summaryMatches!!,
      squad = _squad,
      topPlayers = _topPlayers
    )
  }

  /**
   * Writes the names in the same order as RESPONSE_NAMES. Optional fields pass through nullable()
   * adapters, so a null value is written as an explicit JSON null, and the key is still written.
   */
  override fun toJson(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTeamPageQuery.TeamPage
  ) {
    writer.name("team")
    TeamAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.team)
    writer.name("pageInfo")
    PageInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("latestNews")
    LatestNewsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.latestNews)
    writer.name("videosArchive")
    VideosArchiveAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.videosArchive)
    writer.name("bigMatch")
    BigMatchAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.bigMatch)
    writer.name("latestVideos")
    LatestVideosAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.latestVideos)
    writer.name("latestShoppingNews")
    LatestShoppingNewsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.latestShoppingNews)
    writer.name("total")
    TotalAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.total)
    writer.name("home")
    HomeAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.home)
    writer.name("away")
    AwayAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.away)
    writer.name("summaryStandings")
    SummaryStandingsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.summaryStandings)
    writer.name("competition")
    CompetitionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.competition)
    writer.name("matches")
    // The list adapters here have no nullable() wrapper, matching the non-null matches and
    // summaryMatches properties that fromJson enforces.
    MatchAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.matches)
    writer.name("summaryMatches")
    SummaryMatchAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.summaryMatches)
    writer.name("squad")
    SquadAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.squad)
    writer.name("topPlayers")
    TopPlayersAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.topPlayers)
  }

  /**
   * selectName matches incoming keys against this list by position. Each index must equal the when
   * branch in fromJson that stores the field of the same name.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "team",
    "pageInfo",
    "latestNews",
    "videosArchive",
    "bigMatch",
    "latestVideos",
    "latestShoppingNews",
    "total",
    "home",
    "away",
    "summaryStandings",
    "competition",
    "matches",
    "summaryMatches",
    "squad",
    "topPlayers"
  )
}
