package unnamed

/**
 * Writes the GetMatchListQuery variables as JSON fields: country, edition and date always, as
 * strings, then tzOffset and optionFlags only when present.
 */
object CountryEditionAdapter {
  @JvmStatic
  fun write(writer: JsonStreamWriter, adapters: CustomScalarAdapters, query: GetMatchListQuery) {
    writer.name("country")
    ResponseAdapters.StringAdapter.write(writer, adapters, query.country)

    writer.name("edition")
    ResponseAdapters.StringAdapter.write(writer, adapters, query.edition)

    writer.name("date")
    ResponseAdapters.StringAdapter.write(writer, adapters, query.date)

    val tzOffset = query.tzOffset
    // An Absent optional writes no key at all, which differs from writing a null value.
    if (tzOffset is Optional.Present) {
      writer.name("tzOffset")
      ResponseAdapters.present(ResponseAdapters.NullableAnyAdapter)
        .write(writer, adapters, tzOffset)
    }

    val optionFlags = query.optionFlags
    if (optionFlags is Optional.Present) {
      writer.name("optionFlags")
      // optionFlags is written as an object through BettingConfigJsonAdapter.
      ResponseAdapters.present(
        ResponseAdapters.obj(BettingConfigJsonAdapter, false),
      )
        .write(writer, adapters, optionFlags)
    }
  }
}
