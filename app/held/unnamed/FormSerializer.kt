/*
 * Reads and writes a live blog PageInfo by handing the whole object to ConfigSerializer's fragment
 * decode and encode.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object FormSerializer : Adapter<GetLiveBlogDetailQuery.PageInfo> {

    override fun read(reader: JsonReader, adapters: CustomScalarAdapters): GetLiveBlogDetailQuery.PageInfo {
        // Rewinds the reader so that ConfigSerializer decodes the object from its start.
        reader.rewind()
        val pageFragment = ConfigSerializer.decode(reader, adapters)

        return GetLiveBlogDetailQuery.PageInfo(pageFragment)
    }

    override fun write(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: GetLiveBlogDetailQuery.PageInfo) {
        ConfigSerializer.encode(writer, adapters, value.pageInfoFragment)
    }

}
