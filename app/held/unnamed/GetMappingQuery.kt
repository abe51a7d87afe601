/*
 * Describes the GetMapping GraphQL query, which fetches provider mappings for a list of ids. The
 * constants give the operation's hash id, text and name. serializeVariables writes the ids as its
 * only variable, and adapter and rootField tell the client how to parse the response and its
 * cached fields.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter

public data class GetMappingQuery(
  public val ids: List<String>,
) : GraphQLQuery<GetMappingQuery.Data> {
  public companion object {
    public const val OPERATION_ID: String =
        "e3905690925024bae8e81d7456aa92ae209989c2cd28f1a0244bd54187c6247d"

    public const val OPERATION_DOCUMENT: String =
        "query GetMapping(${'$'}ids: [String!]!) { providerMappingPage(ids: ${'$'}ids) { ...mappingFragment } }  fragment mappingFragment on ProviderMappingPage { providerMappings { id entityType providers { id type } } }"

    public const val OPERATION_NAME: String = "GetMapping"
  }

  public override fun adapter(): JsonResponseAdapter<Data> = ResponseAdapters.nullableOf(ProviderMappingPageCodec, false)
   

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * The "ids" name is written before its value because the writer expects a name and then a value.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.writeString("ids")
    ResponseAdapters.optionalOf(ResponseAdapters.stringAdapter).write(writer, customScalarAdapters, ids)

  }

  /**
   * The root is the "data" field of the query type, with no arguments and with the provider
   * mapping page fragments as its selections.
   */
  public override fun rootField(): CompiledField =
      CompiledField("data", ONJGraphQLTypes.QUERY, null, emptyList(), emptyList(), ProviderMappingFragments.pageFragments)

  public override fun name(): String = OPERATION_NAME

  /**
   * Data holds one non-null mapping page, which wraps the fragment's fields.
   */
  public data class Data(public val providerMappingPage: ProviderMappingPage) : GraphQLQuery.Data

  public data class ProviderMappingPage(public val mappingFragment: MappingFragment)
}
