/*
 * Reads and writes a PageInfoFragment as JSON. decode pulls the three named fields through their
 * adapters, then rewinds the reader and lets SocialDataSerializer read the rest of the same
 * object. encode writes the three fields in that same order and hands the fourth part of the value
 * to SocialDataSerializer.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object ConfigSerializer : Adapter<PageInfoFragment> {

    /**
     * The position of each name is the index that selectName returns, so reordering this list
     * changes which branch of decode reads which field.
     */
    val keys = listOf(
        "url",
        "dataLayer",
        "translations"
    )

    fun decode(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PageInfoFragment {
        var url: String? = null
        var dataLayer: PageInfoFragment.DataLayerFragment? = null
        var translations: List<String>? = null

        // Loops until selectName returns a result other than 0, 1 or 2; any field the JSON leaves
        // out stays null.
        while (true) {
            when (reader.selectName(keys)) {
                0 -> url = stringBinding.fromJson(reader, customScalarAdapters)
                1 -> dataLayer = DataLayerFragmentAdapter.instanceOf(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                2 -> translations = stringAdapter.optional().optional().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The remaining fields are read by the social adapter from the start of the object
        reader.rewind()
        // Needs the rewind above, because the loop has already moved the reader past the fields it
        // matched.
        val extendFields = SocialDataSerializer.decode(reader, customScalarAdapters)

        return PageInfoFragment(url, dataLayer, translations, extendFields)
    }

    fun encode(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageInfoFragment
    ) {
        writer.writeString("url")
        stringBinding.toJson(writer, customScalarAdapters, value.url)
        writer.writeString("dataLayer")
        DataLayerFragmentAdapter.instanceOf(true).nullable()
            .toJson(writer, customScalarAdapters, value.dataLayer)
        writer.writeString("translations")
        stringAdapter.optional().optional().nullable()
            .toJson(writer, customScalarAdapters, value.translations)
        SocialDataSerializer.encode(
            writer,
            customScalarAdapters,
            value.socialImageFragment
        )
    }
}
