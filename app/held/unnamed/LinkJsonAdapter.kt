/*
 * Converts Link objects to and from JSON. fromJson reads fields by name into local variables until
 * a name it does not match, then builds a Link. toJson writes the four fields in a fixed order,
 * each name followed by its value through the matching scalar adapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object LinkJsonAdapter : Adapter<Link> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches in fromJson
     * map positions 0 through 3 to fields.
     */
    val typeName: List<String> = listOf(
        "id",
        "name",
        "image",
        "area",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Link {
        var id: String? = null
        var name: String? = null
        var image: Image? = null
        var area: Area? = null

        // Fields may arrive in any order; any index outside 0..3 ends the loop.
        while (true) {
            when (reader.selectName(typeName)) {
                0 -> id = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> image = ScalarAdapters
                    .nullableOf(UrlSerializer.instance, false)
                    .fromJson(reader, customScalarAdapters)
                3 -> area = ScalarAdapters.bindingOf(
                    ScalarAdapters
                        .nullableOf(AreaSerializer.instance, false),
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, name and image must all have been read, or the !! throws; only area may stay null,
        // as when the JSON omits it.
        return Link(
            id = id!!,
            name = name!!,
            image = image!!,
            area = area,
        )
    }

    override fun toJson(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Link,
    ) {
        writer.writeString("id")

        ScalarAdapters.stringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id,
        )

        writer.writeString("name")

        ScalarAdapters.stringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.name,
        )

        writer.writeString("image")

        ScalarAdapters.nullableOf(
            UrlSerializer.instance,
            false,
        ).toJson(
            writer,
            customScalarAdapters,
            value.image,
        )

        writer.writeString("area")

        ScalarAdapters.bindingOf(
            ScalarAdapters
                .nullableOf(AreaSerializer.instance, false),
        ).toJson(
            writer,
            customScalarAdapters,
            value.area,
        )
    }
}
