package unnamed

public object SlideListPageSerializer : JsonAdapter {
  public val SLIDE_LIST_PAGE_KEYS: List<String> = listOf(
    "slideListPage",
  )

  override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSlideListDetailQuery.Data {
    var _slideListPage: GetSlideListDetailQuery.SlideListPage? = null
    // Reads fields until selectName reports a name outside the key list, which ends the loop.
    while (true) {
      when (reader.selectName(SLIDE_LIST_PAGE_KEYS)) {
        0 -> _slideListPage = ScalarAdapters.obj(SlideListPageAdapter, false).deserialize(reader, customScalarAdapters)
        else -> break
      }
    }
    // The field is required, so a response without slideListPage throws here.
    return GetSlideListDetailQuery.Data(
      slideListPage = _slideListPage!!
    )
  }

  override fun serialize(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSlideListDetailQuery.Data) {
    // The name must be written before its value.
    writer.name("slideListPage")
    ScalarAdapters.obj(SlideListPageAdapter, false).serialize(writer, customScalarAdapters, value.slideListPage)
  }
}
