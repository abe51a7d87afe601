/*
 * Converts PrimarySecondaryValues to and from JSON through Apollo's Adapter interface, using the
 * string adapter for both fields.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
private object PrimarySecondarySerializer : Adapter<PrimarySecondaryValues> {
    private val fieldNames = listOf(
        "primary",
        "secondary",
    )

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrimarySecondaryValues {
        var primary: String? = null
        var secondary: String? = null
        // Fields may arrive in any order: selectName gives the matching index in fieldNames, and
        // any result other than 0 or 1 ends the loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> primary = ResponseAdapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> secondary = ResponseAdapters.stringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so a field never read leaves its variable null and the !!
        // throws NullPointerException.
        return PrimarySecondaryValues(
            primary = primary!!,
            secondary = secondary!!,
        )
    }

    /**
     * Writes each field name followed by its value, primary first.
     */
    override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: PrimarySecondaryValues) {
        writer.writeString("primary")
        ResponseAdapters.stringAdapter.write(writer, customScalarAdapters, value.primary)
        writer.writeString("secondary")
        ResponseAdapters.stringAdapter.write(writer, customScalarAdapters, value.secondary)
    }
}
