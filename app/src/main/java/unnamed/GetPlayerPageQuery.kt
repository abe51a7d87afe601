/*
 * Describes one GraphQL query that fetches a player page and the provider mappings for a single
 * id, built on the Apollo Kotlin Query interface. A caller builds GetPlayerPageQuery with four
 * variables. serializeVariables passes them to PageQueryAdapter, and the JSON reply is read
 * through the adapter from adapter() into the nested data classes, starting at Data. The DOCUMENT
 * text in the companion object is the query whose selections these classes mirror.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * country and edition are declared in DOCUMENT as CountryScalar and EditionScalar, which is why
 * they are typed Any here. id is used twice: as the playerPage id and as the sole entry of
 * providerMappingPage's ids list. The query text gives optionFlags a default of
 * bettingContentAllowed true, and GraphQL applies that default whenever the variable is not sent.
 */
public data class GetPlayerPageQuery(
  public val country: Any,
  public val edition: Any,
  public val id: String,
  public val optionFlags: Optional<OptionFlags>,
) : Query<GetPlayerPageQuery.Data> {
  override fun document(): String = DOCUMENT

  override fun name(): String = "GetPlayerPage"

  /**
   * Returns the same fixed identifier string for every instance, whatever the variables. Apollo
   * can send it in place of the document text.
   */
  override fun id(): String = "bc83b43bf19b256a685c06065fe0ee91bde71518e93602c10420f202adea4e32"

  /**
   * Reply parsing is handed to ResponseAdapters.obj, built from PlayerPageSchema with the flag
   * false.
   */
  override fun adapter(): Adapter<Data> = ResponseAdapters.obj(PlayerPageSchema, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // All four variables go to one shared writer in constructor order, so the JSON variable layout
    // is decided by PageQueryAdapter, not by this class.
    PageQueryAdapter.writePageVariables(writer, customScalarAdapters, country, edition, id, optionFlags)
  }

  /**
   * The root field is named data and typed by QUERY.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QUERY).build()

  /**
   * Both pages are non-null here, unlike player and latestNews inside PlayerPage, which may be
   * null.
   */
  public data class Data(
    public val playerPage: PlayerPage,
    public val providerMappingPage: ProviderMappingPage,
  ) : Query.Data

  public data class PlayerPage(
    public val player: Player?,
    public val latestNews: LatestNews?,
  )

  /**
   * name, firstName and lastName all come from the one name field in DOCUMENT, asked for under
   * three aliases with type DISPLAY, FIRST and LAST. career may be null, and so may any entry
   * within it. Only the image here is requested at size LARGE.
   */
  public data class Player(
    public val id: String,
    /**
     * The display name of the player
     */
    public val name: String,
    /**
     * The first name of the player
     */
    public val firstName: String,
    /**
     * The last name of the player
     */
    public val lastName: String,
    public val image: PlayerImage,
    public val position: PlayerPosition?,
    /**
     * The player's nationality
     */
    public val nationality: Nationality?,
    public val shirtNumber: Int?,
    public val team: Team?,
    public val age: Int?,
    public val dateOfBirth: Any?,
    public val career: List<Career?>?,
  )

  public data class PlayerImage(
    public val url: String,
  ) {
    /**
     * toString labels this type Image rather than PlayerImage, so logged output shows that name.
     */
    override fun toString(): String = "Image(url=$url)"
  }

  public data class Nationality(
    public val code: String?,
    public val image: NationalityImage,
    public val name: String,
  )

  /**
   * The query asks for this image with no size argument, unlike the other images.
   */
  public data class NationalityImage(
    public val url: String,
  ) {
    /**
     * Logged output shows this type as Image1.
     */
    override fun toString(): String = "Image1(url=$url)"
  }

  public data class Team(
    public val id: String,
    public val name: String?,
    public val image: TeamImage,
  )

  public data class TeamImage(
    public val url: String,
  ) {
    override fun toString(): String = "Image2(url=$url)"
  }

  /**
   * Every part of a career entry is nullable, so an entry may hold a season with no stats, or a
   * team with no competition.
   */
  public data class Career(
    public val competition: Competition?,
    public val season: Season?,
    public val team: TypedTeam?,
    public val stats: Stats?,
  )

  public data class Competition(
    public val id: String,
    public val name: String,
    public val image: CompetitionImage,
    public val type: CompetitionType,
  )

  public data class CompetitionImage(
    public val url: String,
  ) {
    override fun toString(): String = "Image3(url=$url)"
  }

  /**
   * This differs from Team only by the type field. Its toString prints it as Team1.
   */
  public data class TypedTeam(
    public val id: String,
    public val name: String?,
    public val image: TypedTeamImage,
    public val type: TeamType,
  ) {
    override fun toString(): String = "Team1(id=$id, name=$name, image=$image, type=$type)"
  }

  public data class TypedTeamImage(
    public val url: String,
  ) {
    override fun toString(): String = "Image4(url=$url)"
  }

  public data class Season(
    public val name: String,
    public val active: Boolean?,
  )

  /**
   * Each stat except minutesPerGoal is a nullable Int, so a stat the server omits stays null
   * rather than becoming 0. minutesPerGoal is the only Double.
   */
  public data class Stats(
    public val appearances: Int?,
    public val startingEleven: Int?,
    public val minutesPlayed: Int?,
    public val goals: Int?,
    public val minutesPerGoal: Double?,
    public val penaltyGoals: Int?,
    public val penaltiesMissed: Int?,
    public val ownGoals: Int?,
    public val goalsInsideBox: Int?,
    public val goalsOutsideBox: Int?,
    public val headedGoals: Int?,
    public val strikedGoals: Int?,
    public val hitWoodwork: Int?,
    public val shotsOnTarget: Int?,
    public val shotsOffTarget: Int?,
    public val blockedShots: Int?,
    public val freekickGoals: Int?,
    public val goalsFromBench: Int?,
    public val firstGoalscorer: Int?,
    public val assists: Int?,
    public val totalCards: Int?,
    public val redCards: Int?,
    public val yellowCards: Int?,
    public val corners: Int?,
    public val crosses: Int?,
    public val tackles: Int?,
    public val clearances: Int?,
    public val foulsCommited: Int?,
    public val foulsSuffered: Int?,
    public val penaltiesCommited: Int?,
    public val offsides: Int?,
    public val keyPasses: Int?,
    public val successfulCrosses: Int?,
    public val goalsConceded: Int?,
    public val cleanSheets: Int?,
    public val penaltySaves: Int?,
    public val saves: Int?,
  )

  public data class LatestNews(
    public val cards: List<Card>,
  )

  /**
   * cardFragment holds the fields of the cardFragment spread. disqusThreadId and __typename are
   * selected both inside that fragment and next to it.
   */
  public data class Card(
    public val disqusThreadId: String,
    public val __typename: String,
    public val cardFragment: CardFragment,
  )

  /**
   * The query requests this with ids set to a one-element list holding the query's id.
   */
  public data class ProviderMappingPage(
    public val mappingFragment: MappingFragment,
  )

  public companion object {
    // The query defines five fragments. cardFragment and mappingFragment are spread directly, and
    // cardImageFragment, tagFragment and authorFragment are used only inside cardFragment.
    public val DOCUMENT: String =
        "query GetPlayerPage(${'$'}country: CountryScalar!, ${'$'}edition: EditionScalar!, ${'$'}id: String!, ${'$'}optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { playerPage(country: ${'$'}country, edition: ${'$'}edition, id: ${'$'}id, optionFlags: ${'$'}optionFlags) { player { id name: name(type: DISPLAY) firstName: name(type: FIRST) lastName: name(type: LAST) image(size: LARGE) { url } position nationality { code image { url } name } shirtNumber team { id name image(size: MEDIUM) { url } } age dateOfBirth position career { competition { id name image(size: MEDIUM) { url } type } season { name active } team { id name image(size: MEDIUM) { url } type } stats { appearances startingEleven minutesPlayed goals minutesPerGoal penaltyGoals penaltiesMissed ownGoals goalsInsideBox goalsOutsideBox headedGoals strikedGoals hitWoodwork shotsOnTarget shotsOffTarget blockedShots freekickGoals goalsFromBench firstGoalscorer assists totalCards redCards yellowCards corners crosses tackles clearances foulsCommited foulsSuffered penaltiesCommited offsides keyPasses successfulCrosses goalsConceded cleanSheets penaltySaves saves } } } latestNews { cards { ...cardFragment disqusThreadId __typename } } } providerMappingPage(ids: [${'$'}id]) { ...mappingFragment } }  fragment cardImageFragment on Image { url }  fragment tagFragment on Tag { name display link { id pageType __typename } __typename }  fragment authorFragment on Author { id name editorialTeam image { url } __typename }  fragment cardFragment on Card { headline teaser image { ...cardImageFragment } media { __typename ... on Image { credit } ... on YoutubeVideo { provider } ... on FacebookVideo { provider } ... on FCPlayerVideo { provider } } publishTime commentsAllowed disqusThreadId highImpact { mobileImage { ...cardImageFragment } } link { id pageType url __typename } tags { ...tagFragment name __typename } subtype authors { ...authorFragment id __typename } __typename }  fragment mappingFragment on ProviderMappingPage { providerMappings { id entityType providers { id type } } }"
  }
}
