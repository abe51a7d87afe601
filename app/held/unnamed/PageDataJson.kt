/*
 * Converts a CompetitionFragment to and from JSON with a streaming reader and writer. fromJson
 * loops over the reader, letting selectName map each field name to its index in FIELD_NAMES and
 * decoding that field with the matching adapter, until selectName returns any other value; it then
 * builds the fragment. toJson writes the five fields back in the same order.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter

object PageDataJson : Adapter<CompetitionFragment> {

    /**
     * Order matters: selectName returns positions in this list, and the when branches below use
     * those positions as field numbers.
     */
    val FIELD_NAMES = listOf(
        "id",
        "name",
        "area",
        "largeImage",
        "mediumImage",
    )

    override fun fromJson(reader: JsonTokenReader, customScalarAdapters: CustomScalarAdapters): CompetitionFragment {
        var id: String? = null
        var name: String? = null
        var area: CompetitionFragment.Area? = null
        var largeImage: CompetitionFragment.LargeImage? = null
        var mediumImage: CompetitionFragment.MediumImage? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    id = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    name = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    // Only area is wrapped to accept null, matching its nullable type.
                    area = ResponseAdapters.OptionalObjectAdapter(ResponseAdapters.bindingOf(AreaSerializer, false))
                        .fromJson(reader, customScalarAdapters)
                }

                3 -> {
                    largeImage = ResponseAdapters.bindingOf(LargeImageSerializer, false).fromJson(reader, customScalarAdapters)
                }

                4 -> {
                    mediumImage = ResponseAdapters.bindingOf(MediumImageSerializer, false).fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }

        // id, name and both images must have been read; a missing one throws NullPointerException
        // here, while area may stay null.
        return CompetitionFragment(
            id = id!!,
            name = name!!,
            area = area,
            largeImage = largeImage!!,
            mediumImage = mediumImage!!,
        )
    }

    /**
     * Only name/value pairs are written here; opening and closing the surrounding object is not
     * done in this method.
     */
    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionFragment) {
        writer.name("id")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("area")
        ResponseAdapters.OptionalObjectAdapter(ResponseAdapters.bindingOf(AreaSerializer, false))
            .toJson(writer, customScalarAdapters, value.area)
        writer.name("largeImage")
        ResponseAdapters.bindingOf(LargeImageSerializer, false).toJson(writer, customScalarAdapters, value.largeImage)
        writer.name("mediumImage")
        ResponseAdapters.bindingOf(MediumImageSerializer, false).toJson(writer, customScalarAdapters, value.mediumImage)
    }
}
