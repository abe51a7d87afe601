/*
 * Apollo adapter for PageInfo, which holds nothing but a commercial fragment, so both directions
 * are delegated wholly to CommercialConfigSerializer.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

public object TimelineSerializer : Adapter<TimelineData.PageInfo> {
    override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): TimelineData.PageInfo {
        // Read the fragment from the start of the object again.
        reader.rewind()
        // PageInfo is built from the fragment alone; no other field at this level is read here.
        return TimelineData.PageInfo(
            commercialFragment = CommercialConfigSerializer.readFrom(
                reader,
                customScalarAdapters
            ),
        )
    }

    /**
     * Writing passes only the fragment on, mirroring read.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: TimelineData.PageInfo) {
        CommercialConfigSerializer.writeTo(writer, customScalarAdapters, value.commercialFragment)
    }
}
