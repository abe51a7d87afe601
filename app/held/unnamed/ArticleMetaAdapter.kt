/*
 * Converts a JSON object of article metadata to DataLayerFragment and back. read steps through the
 * keys with selectName and uses each key's index in FIELD_NAMES to pick a branch that parses the
 * value with a scalar, list or nested adapter. It keeps the results in locals and builds the
 * fragment once the loop ends. write emits all eighteen keys in list order with the same adapters.
 * Neither method opens or closes the JSON object, so the caller must do that around each call.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object ArticleMetaAdapter : Adapter<DataLayerFragment> {
  /**
   * Order matters: selectName returns an index into this list, and the when branches in read
   * depend on it.
   */
  val FIELD_NAMES = listOf(
  "authors",
  "childCategoryId",
  "childCategoryName",
  "firstPublishTime",
  "geoTargeting",
  "hasBettingLink",
  "hasOTTLink",
  "hasShoppingLink",
  "isHIC",
  "language",
  "lastPublishTime",
  "lastPublishedBy",
  "pageFormatId",
  "pageFormatName",
  "parentCategoryId",
  "parentCategoryName",
  "pollId",
  "tags"
  )
  /**
   * Keys may arrive in any order; a repeated key overwrites the earlier value, and an index with
   * no branch ends the loop.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataLayerFragment {
    // Every local begins as null. For the three required lists, that null is what the !! checks
    // catch; for the rest, it becomes the stored value when a key is absent.
    var authors: List<DataLayerFragment.Author?>? = null
    var childCategoryId: String? = null
    var childCategoryName: String? = null
    var firstPublishTime: Any? = null
    var geoTargeting: List<String?>? = null
    var hasBettingLink: Boolean? = null
    var hasOTTLink: Boolean? = null
    var hasShoppingLink: Boolean? = null
    var isHIC: Boolean? = null
    var language: String? = null
    var lastPublishTime: Any? = null
    var lastPublishedBy: String? = null
    var pageFormatId: String? = null
    var pageFormatName: String? = null
    var parentCategoryId: String? = null
    var parentCategoryName: String? = null
    var pollId: String? = null
    var tags: List<DataLayerFragment.Tag?>? = null
    while (true) {
      // Example: the key "pollId" is at position 16, so selectName returns 16 and branch 16 stores
      // it. A name added to FIELD_NAMES with no branch falls into else and stops reading the rest
      // of the object.
      when (reader.selectName(FIELD_NAMES)) {
        // Entries in authors may be null, but the list itself must be present when the object is
        // built.
        0 -> authors =
        ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(ReferenceAdapter.INSTANCE,
        true)).read(reader, customScalarAdapters)
        // Every field read through StringBinding, AnyBinding or BooleanBinding is passed to the
        // constructor without !!, while the three read through optionalOf are the required ones.
        1 -> childCategoryId = ScalarAdapters.StringBinding.read(reader, customScalarAdapters)
        2 -> childCategoryName = ScalarAdapters.StringBinding.read(reader, customScalarAdapters)
        // Publish times are kept as untyped values, not parsed into a date type.
        3 -> firstPublishTime = ScalarAdapters.AnyBinding.read(reader, customScalarAdapters)
        // geoTargeting wraps StringAdapter directly in optionalOf, without the nullableOf layer
        // that authors and tags put around their element adapters.
        4 -> geoTargeting =
        ScalarAdapters.optionalOf(ScalarAdapters.StringAdapter).read(reader, customScalarAdapters)
        // The flags stay null when absent, so a missing flag is distinct from false.
        5 -> hasBettingLink = ScalarAdapters.BooleanBinding.read(reader, customScalarAdapters)
        6 -> hasOTTLink = ScalarAdapters.BooleanBinding.read(reader, customScalarAdapters)
        7 -> hasShoppingLink = ScalarAdapters.BooleanBinding.read(reader, customScalarAdapters)
        8 -> isHIC = ScalarAdapters.BooleanBinding.read(reader, customScalarAdapters)
        // Like the category and page-format fields, language stays null when its key is missing,
        // so code using the fragment must handle an absent value.
        9 -> language = ScalarAdapters.StringBinding.read(reader, customScalarAdapters)
        10 -> lastPublishTime = ScalarAdapters.AnyBinding.read(reader, customScalarAdapters)
        11 -> lastPublishedBy = ScalarAdapters.StringBinding.read(reader, customScalarAdapters)
        12 -> pageFormatId = ScalarAdapters.StringBinding.read(reader, customScalarAdapters)
        13 -> pageFormatName = ScalarAdapters.StringBinding.read(reader, customScalarAdapters)
        14 -> parentCategoryId = ScalarAdapters.StringBinding.read(reader, customScalarAdapters)
        15 -> parentCategoryName = ScalarAdapters.StringBinding.read(reader, customScalarAdapters)
        16 -> pollId = ScalarAdapters.StringBinding.read(reader, customScalarAdapters)
        // tags is index 17, the last position. The NamedTypenameAdapter used here is not the
        // NameTypenameAdapter used in ArticleAdapter, and the two tag lists parse into different
        // Tag types.
        17 -> tags =
        ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(NamedTypenameAdapter.INSTANCE,
        true)).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only authors, geoTargeting and tags are required; a missing one throws NullPointerException.
    // Every other field stays null when its key is absent.
    return DataLayerFragment(
    authors = authors!!,
    childCategoryId = childCategoryId,
    childCategoryName = childCategoryName,
    firstPublishTime = firstPublishTime,
    geoTargeting = geoTargeting!!,
    hasBettingLink = hasBettingLink,
    hasOTTLink = hasOTTLink,
    hasShoppingLink = hasShoppingLink,
    isHIC = isHIC,
    language = language,
    lastPublishTime = lastPublishTime,
    lastPublishedBy = lastPublishedBy,
    pageFormatId = pageFormatId,
    pageFormatName = pageFormatName,
    parentCategoryId = parentCategoryId,
    parentCategoryName = parentCategoryName,
    pollId = pollId,
    tags = tags!!
    )
  }

  /**
   * Writes every key in FIELD_NAMES order, including those whose value is null.
   */
  override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters,
      value: DataLayerFragment) {
    // Each key goes out with the same adapter composition its branch in read uses, keeping the two
    // methods symmetric; a change to one branch needs the same change here.
    writer.writeName("authors")
    ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(ReferenceAdapter.INSTANCE,
        true)).write(writer, customScalarAdapters, value.authors)
    writer.writeName("childCategoryId")
    ScalarAdapters.StringBinding.write(writer, customScalarAdapters, value.childCategoryId)
    writer.writeName("childCategoryName")
    ScalarAdapters.StringBinding.write(writer, customScalarAdapters, value.childCategoryName)
    writer.writeName("firstPublishTime")
    ScalarAdapters.AnyBinding.write(writer, customScalarAdapters, value.firstPublishTime)
    writer.writeName("geoTargeting")
    ScalarAdapters.optionalOf(ScalarAdapters.StringAdapter).write(writer, customScalarAdapters,
        value.geoTargeting)
    writer.writeName("hasBettingLink")
    // The nullable flags are passed straight to BooleanBinding, so how a null flag appears in the
    // output is decided by that adapter.
    ScalarAdapters.BooleanBinding.write(writer, customScalarAdapters, value.hasBettingLink)
    writer.writeName("hasOTTLink")
    ScalarAdapters.BooleanBinding.write(writer, customScalarAdapters, value.hasOTTLink)
    writer.writeName("hasShoppingLink")
    ScalarAdapters.BooleanBinding.write(writer, customScalarAdapters, value.hasShoppingLink)
    writer.writeName("isHIC")
    ScalarAdapters.BooleanBinding.write(writer, customScalarAdapters, value.isHIC)
    writer.writeName("language")
    ScalarAdapters.StringBinding.write(writer, customScalarAdapters, value.language)
    writer.writeName("lastPublishTime")
    ScalarAdapters.AnyBinding.write(writer, customScalarAdapters, value.lastPublishTime)
    writer.writeName("lastPublishedBy")
    ScalarAdapters.StringBinding.write(writer, customScalarAdapters, value.lastPublishedBy)
    writer.writeName("pageFormatId")
    ScalarAdapters.StringBinding.write(writer, customScalarAdapters, value.pageFormatId)
    writer.writeName("pageFormatName")
    ScalarAdapters.StringBinding.write(writer, customScalarAdapters, value.pageFormatName)
    writer.writeName("parentCategoryId")
    ScalarAdapters.StringBinding.write(writer, customScalarAdapters, value.parentCategoryId)
    writer.writeName("parentCategoryName")
    ScalarAdapters.StringBinding.write(writer, customScalarAdapters, value.parentCategoryName)
    writer.writeName("pollId")
    ScalarAdapters.StringBinding.write(writer, customScalarAdapters, value.pollId)
    writer.writeName("tags")
    ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(NamedTypenameAdapter.INSTANCE,
        true)).write(writer, customScalarAdapters, value.tags)
  }
}
