/*
 * Writes the GetTeamPageQuery variables as JSON fields: country and edition through the any
 * adapter, id as a string, and optionFlags only when it is present.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object ProfileInputAdapter : Adapter<GetTeamPageQuery> {
  @JvmStatic
  public fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetTeamPageQuery
  ) {
    val `$input` = value
    writer.writeString("country")
    ResponseAdapters.anyAdapter.writeValue(writer, customScalarAdapters, `$input`.country)
    writer.writeString("edition")
    ResponseAdapters.anyAdapter.writeValue(writer, customScalarAdapters, `$input`.edition)
    writer.writeString("id")
    ResponseAdapters.stringAdapter.writeValue(writer, customScalarAdapters, `$input`.id)
    val optionFlags = `$input`.optionFlags
    // An absent optionFlags is left out entirely, while a present null value is still written
    // through the nullable adapter.
    if (optionFlags is OptionalInput.PresentInput) {
      writer.writeString("optionFlags")
      ResponseAdapters.present(ResponseAdapters.nullableOf(BettingConfigJsonAdapter, false)).writeValue(writer, customScalarAdapters, optionFlags)
    }
  }
}
