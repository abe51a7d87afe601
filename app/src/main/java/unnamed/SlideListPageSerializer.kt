/*
 * An Apollo adapter that converts GetSlideListDetailQuery data to and from JSON, handing its one
 * slideListPage field to SlideListPageAdapter wrapped by ResponseAdapters.obj.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

public object SlideListPageSerializer : Adapter<GetSlideListDetailQuery.Data> {
  public val SLIDE_LIST_PAGE_KEYS: List<String> = listOf(
    "slideListPage",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSlideListDetailQuery.Data {
    var _slideListPage: GetSlideListDetailQuery.SlideListPage? = null
    // Each matched field at index 0 is parsed in turn, and any other selectName result ends the
    // loop.
    while (true) {
      when (reader.selectName(SLIDE_LIST_PAGE_KEYS)) {
        0 -> _slideListPage = ResponseAdapters.obj(SlideListPageAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws when no slideListPage field was read, because Data requires one.
    return GetSlideListDetailQuery.Data(
      slideListPage = _slideListPage!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSlideListDetailQuery.Data) {
    writer.name("slideListPage")
    ResponseAdapters.obj(SlideListPageAdapter, false).toJson(writer, customScalarAdapters, value.slideListPage)
  }
}
