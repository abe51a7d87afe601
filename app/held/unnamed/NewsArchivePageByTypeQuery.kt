/*
 * Describes the GraphQL query for one page of a country and edition's news archive, filtered by
 * type. The client runs it using the id, the document text and the variables writer. write
 * serializes the five properties as variables, adapter parses the response into Data, and
 * composite supplies the root selection used to read that response.
 */
package unnamed

data class GetNewsArchivePageByTypeQuery(
  val country: String,
  val edition: String,
  val type: NewsArchiveType,
  val pageNumber: OptionalInput<Int>,
  val optionFlags: OptionalInput<OptionFlags>,
) : GraphQLQuery<GetNewsArchivePageByTypeQuery.Data> {
  override fun adapter(): JsonResponseAdapter<Data> = NewsArchivePageByTypeDataAdapter.obj(false)

  override fun id(): String = "418479c3e3205d686565516e0a7aed7720e3165a81255531386d0992c35fe635"

  /**
   * If pageNumber or optionFlags is not sent, the document's variable defaults apply: page 1 and
   * bettingContentAllowed true. The archive cards are selected through paginatedNewsFragment and
   * its nested card, image, tag and author fragments.
   */
  override fun document(): String = "query GetNewsArchivePageByType(${'$'}country: CountryScalar!, ${'$'}edition: EditionScalar!, ${'$'}type: NewsArchiveType!, ${'$'}pageNumber: Int! = 1 , ${'$'}optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { newsArchivePageByType(country: ${'$'}country, edition: ${'$'}edition, type: ${'$'}type, pageNumber: ${'$'}pageNumber, optionFlags: ${'$'}optionFlags) { archive { ...paginatedNewsFragment } } }  fragment cardImageFragment on Image { url }  fragment tagFragment on Tag { name display link { id pageType __typename } __typename }  fragment authorFragment on Author { id name editorialTeam image { url } __typename }  fragment cardFragment on Card { headline teaser image { ...cardImageFragment } media { __typename ... on Image { credit } ... on YoutubeVideo { provider } ... on FacebookVideo { provider } ... on FCPlayerVideo { provider } } publishTime commentsAllowed disqusThreadId highImpact { mobileImage { ...cardImageFragment } } link { id pageType url __typename } tags { ...tagFragment name __typename } subtype authors { ...authorFragment id __typename } __typename }  fragment paginatedNewsFragment on PaginatedCardGroup { news { cards { ...cardFragment disqusThreadId __typename } headline link { id pageType url slug __typename } } }"

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    NewsArchivePageByTypeVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * This is the root field named data on the query type, and its sub-selections come from
   * NewsArchivePageByTypeSelections.root.
   */
  override fun composite(): Field = Field(
      "data",
      GraphQLTypes.QUERY,
      null,
      emptyList(),
      emptyList(),
      NewsArchivePageByTypeSelections.root,
  )

  override fun name(): String = "GetNewsArchivePageByType"

  public data class Archive(
    public val paginatedNewsFragment: PaginatedNewsFragment,
  )

  public data class Data(
    public val newsArchivePageByType: NewsArchivePageByType,
  ) : GraphQLQuery.Data

  /**
   * archive is nullable, so callers must handle a page with no archive.
   */
  public data class NewsArchivePageByType(
    public val archive: Archive?,
  )
}
