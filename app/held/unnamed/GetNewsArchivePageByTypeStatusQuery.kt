/*
 * Describes a GraphQL query that asks only for the type name of the news archive page chosen by
 * country, edition, archive type, page number and option flags. getSubtitle supplies the query
 * text, getSlug the operation name and getTitle a fixed identifier string. write sends the
 * variables through CountryEditionTypeWriter, and getSchema parses the response with
 * NewsArchivePageSerializer. The nested classes mirror the selection: data, then
 * newsArchivePageByType, then archive, then __typename.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter

class GetNewsArchivePageByTypeStatusQuery(
    val country: String,
    val edition: String,
    val type: NewsArchiveType,
    val pageNumber: OptionalInput.PresentInput<Int>,
    val optionFlags: OptionalInput<OptionFlagsInput?>
) : GraphQLQuery<GetNewsArchivePageByTypeStatusQuery.NewsArchiveData> {
  override fun getTitle(): String {
    return "85b77a285a7e458e5c253c2d196f95f1f2849b16085e174ab5050e72a5df312a"
  }

  override fun getSubtitle(): String {
    // The defaults declared in the text (page 1, bettingContentAllowed true) apply only when a
    // variable is left out of the request.
    return "query GetNewsArchivePageByTypeStatus(\$country: CountryScalar!, \$edition: EditionScalar!, \$type: NewsArchiveType!, \$pageNumber: Int! = 1 , \$optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { newsArchivePageByType(country: \$country, edition: \$edition, type: \$type, pageNumber: \$pageNumber, optionFlags: \$optionFlags) { archive { __typename } } }"
  }

  override fun getSlug(): String {
    return "GetNewsArchivePageByTypeStatus"
  }

  override fun getSchema(): Adapter<NewsArchiveData?> {
    // The serializer is wrapped as nullable, so a null data object parses to null instead of
    // failing.
    return ResponseAdapters.nullableOf(NewsArchivePageSerializer, false)
  }

  override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this query, so the writer reads country, edition, type, pageNumber and optionFlags
    // from its fields.
    CountryEditionTypeWriter.encode(writer, customScalarAdapters, this)
  }

  /**
   * Root field "data" of the QUERY type with no arguments or extra conditions; its child
   * selections come from ArchiveQuery.rootSelections.
   */
  override fun getConfig(): CompiledField {
    return CompiledField(
        "data",
        QueryTypes.QUERY,
        null,
        emptyList(),
        emptyList(),
        ArchiveQuery.rootSelections)
  }

  class NewsArchiveData(val newsArchivePageByType: NewsArchivePageByType) : GraphQLQuery.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NewsArchiveData) return false

      if (newsArchivePageByType != other.newsArchivePageByType) return false

      return true
    }

    override fun hashCode(): Int {
      return newsArchivePageByType.hashCode()
    }

    override fun toString(): String {
      return "Data(newsArchivePageByType=$newsArchivePageByType)"
    }
  }

  class NewsArchivePageByType(val archive: Archive?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NewsArchivePageByType) return false

      if (archive != other.archive) return false

      return true
    }

    override fun hashCode(): Int {
      // A null archive hashes to 0, which keeps hashCode consistent with equals treating two null
      // archives as equal.
      return archive?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "NewsArchivePageByType(archive=$archive)"
    }
  }

  /**
   * Keeps only the type name, because that is the sole field the query selects under archive.
   */
  class Archive(val __typename: String) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Archive) return false

      if (__typename != other.__typename) return false

      return true
    }

    override fun hashCode(): Int {
      return __typename.hashCode()
    }

    override fun toString(): String {
      return "Archive(__typename=$__typename)"
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetNewsArchivePageByTypeStatusQuery) return false

    if (country != other.country) return false
    if (edition != other.edition) return false
    if (type != other.type) return false
    if (pageNumber != other.pageNumber) return false
    if (optionFlags != other.optionFlags) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds the five field hashes with a multiplier of 31, in the same order equals compares them;
    // if every hash were 1, the result would be 32, 993, 30784 and finally 954305.
    return (((country.hashCode() * 31 + edition.hashCode()) * 31 + type.hashCode()) * 31 +
            pageNumber.hashCode()) * 31 +
            optionFlags.hashCode()
  }

  override fun toString(): String {
    return "GetNewsArchivePageByTypeStatusQuery(country=$country, edition=$edition, type=$type, pageNumber=$pageNumber, optionFlags=$optionFlags)"
  }
}
