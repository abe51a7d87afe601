/*
 * Turns the mostReadWidgetFragment JSON into a MostReadWidgetFragment. fromJson reads only the
 * mostRead field, through ArticleDetailSchema's nested adapter; writing the fragment back is
 * refused.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** The mostReadWidgetFragment (trending { mostRead { headline cards } }), read as the article page reads it. */
object MostReadFragmentAdapter : Adapter<MostReadWidgetFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MostReadWidgetFragment {
        var mostRead: MostReadWidgetFragment.MostRead? = null
        while (true) {
            when (reader.selectName(listOf("mostRead"))) {
                // The nested adapter is wrapped in nullable(), so a JSON null gives a null
                // mostRead rather than failing. A response without the field also leaves mostRead
                // null.
                0 -> mostRead = ArticleDetailSchema.mostRead.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MostReadWidgetFragment(mostRead)
    }

    /**
     * Any call throws, so the fragment cannot be serialized by this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MostReadWidgetFragment) =
        throw UnsupportedOperationException("mostReadWidgetFragment is only read")
}
