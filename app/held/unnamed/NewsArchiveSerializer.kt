package unnamed

object NewsArchiveSerializer : MatchSerializerContract<GetNewsArchivePageQuery> {
  @JvmStatic
  fun serializeVariables(jw: JsonWriter2, od: SerializerContext, dj: GetNewsArchivePageQuery) {
    // country, edition and categoryId are always written, in this order.
    jw.writeString("country")
    ResponseAdapters.anyAdapter.write(jw, od, dj.country)
    jw.writeString("edition")
    ResponseAdapters.anyAdapter.write(jw, od, dj.edition)
    jw.writeString("categoryId")
    ResponseAdapters.stringAdapter.write(jw, od, dj.categoryId)
    val pageNumber = dj.pageNumber
    // An absent optional input is left out of the JSON entirely, not written as null.
    if (pageNumber is OptionalInput.Present) {
      jw.writeString("pageNumber")
      ResponseAdapters.present(ResponseAdapters.intAdapter).write(jw, od, pageNumber)
    }

    val optionFlags = dj.optionFlags
    if (optionFlags is OptionalInput.Present) {
      jw.writeString("optionFlags")
      ResponseAdapters.present(ResponseAdapters.obj(OptionFlagsInputAdapter, false)).write(jw, od, optionFlags)
    }
  }
}
