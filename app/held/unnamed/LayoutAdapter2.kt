/*
 * Converts PageInfo to and from JSON with a single optional "layout" field. ThemeAdapter handles
 * that field's object, wrapped so it also accepts null.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object LayoutAdapter2 : Adapter {

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
        writer.writeString("layout")
        ResponseAdapters.nullableOf(ResponseAdapters.objectOf(ThemeAdapter, false)).toJson(writer, customScalarAdapters, value.layout)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
        var layout: Layout2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any result other than 0 ends the loop. If the key is never matched, layout stays
                // null and PageInfo is built with a null layout.
                0 -> layout = ResponseAdapters.nullableOf(ResponseAdapters.objectOf(ThemeAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PageInfo(
            layout = layout
        )
    }

    val RESPONSE_NAMES = listOf("layout")
}
