/*
 * Reads and writes a NewsItem.Wire as one JSON object, with ConfigResolver handling the asset part
 * and MyFeedNewsFragment the article part, both writing into the same writer.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter
object CompositeSerializer : Adapter<NewsItem.Wire> {
    override fun serialize(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: NewsItem.Wire
    ) {
    ConfigResolver.encode(writer, adapters, value.asset)
    MyFeedNewsFragment.encode(writer, adapters, value.article)
    }

    override fun deserialize(reader: JsonReader, adapters: CustomScalarAdapters): NewsItem.Wire {
    reader.rewind()
    val asset = ConfigResolver.decode(reader, adapters)
    // Rewinding before each decode lets both decoders read the same object from its start; without
    // it, the article decode would begin where the asset decode stopped.
    reader.rewind()
    val article = MyFeedNewsFragment.decode(reader, adapters)

    return NewsItem.Wire(asset =  asset, article = article)
    }
}
