/*
 * Writes the variables of GetNewsArchivePageStatusQuery as key and value pairs to a
 * JsonStreamWriter: country and edition go through anyAdapter, categoryId as a required string,
 * and the page number and option flags only when they hold a value.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
class QueryJsonAdapter : Adapter<GetNewsArchivePageStatusQuery> {

    companion object {
        /**
         * Keys are written in a fixed order, each immediately followed by its value through the
         * matching adapter.
         */
        fun writeQuery(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetNewsArchivePageStatusQuery) {
            writer.writeString("country")
            anyAdapter.toJson(writer, customScalarAdapters, value.country)
            writer.writeString("edition")
            anyAdapter.toJson(writer, customScalarAdapters, value.edition)
            writer.writeString("categoryId")
            nonNullStringAdapter.toJson(writer, customScalarAdapters, value.categoryId)

            // Optional fields are written only when a value is present
            val pageNumber = value.pageNumber
            // Anything other than Present leaves both key and value out, so the variable is
            // omitted instead of being sent as null.
            if (pageNumber is OptionalValue.Present) {
                writer.writeString("pageNumber")
                // The whole Present wrapper is passed to presentAdapter, which wraps the int
                // adapter used for the value.
                presentAdapter(intAdapter).toJson(writer, customScalarAdapters, pageNumber)
            }

            val optionFlags = value.optionFlags
            if (optionFlags is OptionalValue.Present) {
                writer.writeString("optionFlags")
                // Option flags are written as a nested object through OptionFlagsInputAdapter,
                // wrapped by objectAdapter and presentAdapter.
                presentAdapter(objectAdapter(OptionFlagsInputAdapter, false)).toJson(writer, customScalarAdapters, optionFlags)
            }
        }
    }
}
