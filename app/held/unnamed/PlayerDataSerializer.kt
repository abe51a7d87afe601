/*
 * Reads and writes a Nationality as JSON fields named code, image and name. Reading loops over
 * field names, and writing emits each name before its value.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object PlayerDataSerializer : Adapter<Nationality> {

    /**
     * Order matters: read maps indexes 0, 1 and 2 from selectName to code, image and name.
     */
    val FIELD_NAMES = listOf("code", "image", "name")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nationality {
        var code: String? = null
        var image: NationalityImage? = null
        var name: String? = null

        while (true) {
            // The loop ends on any index other than 0 to 2, and a repeated field overwrites the
            // earlier value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> code = NullableStringAdapter.read(reader, customScalarAdapters)
                1 -> image = nullableOf(UrlSerializer, false).read(reader, customScalarAdapters)
                2 -> name = StringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only code may stay null; if image or name is missing or null, the !! throws a
        // NullPointerException.
        return Nationality(
            code = code,
            image = image!!,
            name = name!!
        )
    }

    override fun write(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Nationality
    ) {
        writer.writeString("code")
        NullableStringAdapter.write(writer, customScalarAdapters, value.code)
        writer.writeString("image")
        nullableOf(UrlSerializer, false).write(writer, customScalarAdapters, value.image)
        writer.writeString("name")
        StringAdapter.write(writer, customScalarAdapters, value.name)
    }
}
