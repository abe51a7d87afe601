/*
 * Writes a GetNewsArchivePageQuery's variables: country and edition through AnyAdapter, categoryId
 * as a string, pageNumber when present, then the option flags.
 */
package unnamed

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

object NewsArchiveSerializer {
  @JvmStatic
  fun serializeVariables(jw: JsonWriter, od: CustomScalarAdapters, dj: GetNewsArchivePageQuery) {
    jw.name("country")
    AnyAdapter.toJson(jw, od, dj.country)
    jw.name("edition")
    AnyAdapter.toJson(jw, od, dj.edition)
    jw.name("categoryId")
    ResponseAdapters.stringAdapter.toJson(jw, od, dj.categoryId)
    val pageNumber = dj.pageNumber
    // An absent pageNumber writes neither name nor value, so the key is left out of the JSON.
    if (pageNumber is Optional.Present) {
      jw.name("pageNumber")
      IntAdapter.toJson(jw, od, pageNumber.value)
    }

    PageQueryAdapter.writeOptionFlags(jw, od, dj.optionFlags)
  }
}
