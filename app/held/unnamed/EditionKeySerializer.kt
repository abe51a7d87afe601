/*
 * Writes the variables of a MyFeedMatchesForQuery as JSON fields in a fixed order: country,
 * edition and id always, then optionFlags.
 */
package unnamed

object EditionKeySerializer {
  fun write(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MyFeedMatchesForQuery,
  ) {
    writer.writeString("country")
    ResponseAdapters.anyAdapter.write(writer, customScalarAdapters, value.country)
    writer.writeString("edition")
    ResponseAdapters.anyAdapter.write(writer, customScalarAdapters, value.edition)
    writer.writeString("id")
    ResponseAdapters.stringAdapter.write(writer, customScalarAdapters, value.id)
    val optionFlags = value.optionFlags
    // An absent optionFlags writes no field, while a present value, null included, goes through
    // the nullable BettingConfig adapter.
    if (optionFlags is Optional.Present<*>) {
      writer.writeString("optionFlags")
      ResponseAdapters.present(
        ResponseAdapters.nullableOf(BettingConfigJsonAdapter, false)
      ).write(writer, customScalarAdapters, optionFlags)
    }
  }
}
