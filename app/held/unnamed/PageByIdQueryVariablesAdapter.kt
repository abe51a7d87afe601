/*
 * Writes the page-by-id query variables as JSON fields. Country and edition are nullable strings
 * and id is a required string. pageNumber and optionFlags follow, each added only when it is
 * present.
 */
package unnamed

object PageByIdQueryVariablesAdapter {

    @JvmStatic
    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageByIdQuery) {
        writer.name("country")
        val nullableStringAdapter = JsonAdapters.NullableStringAdapter
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
        writer.name("edition")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.edition)
        writer.name("id")
        JsonAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // Optional variables are written only when a value is present
        val pageNumber = value.pageNumber
        // A Present that wraps null still writes the name, with a null value from the nullable int
        // adapter.
        if (pageNumber is GraphqlOptional.Present) {
            writer.name("pageNumber")
            JsonAdapters.present(JsonAdapters.NullableIntAdapter).toJson(writer, customScalarAdapters, pageNumber)
        }
        val optionFlags = value.optionFlags
        if (optionFlags is GraphqlOptional.Present) {
            writer.name("optionFlags")
            // optionFlags is written as a nested object through OptionFlagsInputAdapter.
            JsonAdapters.present(JsonAdapters.obj(OptionFlagsInputAdapter, false))
                .toJson(writer, customScalarAdapters, optionFlags)
        }
    }
}
