/*
 * Reads and writes a PlayerModels.Competition as a JSON object with id, name, image and type
 * fields. fromJson takes the fields in any order until selectName yields an index outside 0–3,
 * then requires all four. toJson writes them back in the order of keys.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object ItemJsonAdapter : Adapter<PlayerModels.Competition> {
    /**
     * Positions in this list are the indexes matched by the when branches in fromJson, so the
     * order must not change.
     */
    val keys =
        listOf(
            "id",
            "name",
            "image",
            "type",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PlayerModels.Competition {
        var id: String? = null
        var name: String? = null
        var image: PlayerModels.CompetitionImage? = null
        var type: CompetitionType? = null
        while (true) {
            // A repeated name overwrites the value read earlier.
            when (reader.selectName(ItemJsonAdapter.keys)) {
                0 -> {
                    id = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    name = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    image = ResponseAdapters.nullableOf(UrlSerializer4, false).fromJson(
                        reader,
                        customScalarAdapters,
                    )
                }

                3 -> {
                    // A null type string fails here on the !! check.
                    val rawType = reader.nextString()!!
                    val searchId = rawType
                    type = null
                    all@
                    // Linear scan by rawValue; a string with no matching constant maps to
                    // UNKNOWN__ instead of failing.
                    for (item in CompetitionType.values()) {
                        if (item.rawValue == searchId) {
                            type = item
                            break@all
                        }
                    }
                    if (type == null) {
                        type = CompetitionType.UNKNOWN__
                    }
                }

                else -> break
            }
        }
        // Any field never read throws a NullPointerException here, including image even though it
        // was read with a nullable adapter.
        return PlayerModels.Competition(
            id = id!!,
            name = name!!,
            image = image!!,
            type = type!!,
        )
    }

    override fun toJson(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerModels.Competition,
    ) {
        writer.writeName("id")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.writeName("name")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.writeName("image")
        ResponseAdapters.nullableOf(UrlSerializer4, false).toJson(
            writer,
            customScalarAdapters,
            value.image,
        )
        writer.writeName("type")
        // type is written as its raw string, which the rawValue lookup in fromJson reverses.
        writer.writeString(value.type.rawValue)
    }
}
