/*
 * Reads and writes PlayerData as a JSON object with id, name and image fields. The two text fields
 * use the shared string adapter, and image uses a nested object adapter built from
 * EventsByTagViewModel.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemSerializer : Adapter<PlayerData> {
    val Item: List<String> = listOf("id", "name", "image")

    override fun fromJson(jw: JsonReader, od: ScalarAdapters): PlayerData {
        var id: String? = null
        var team: String? = null
        var image: PlayerData.Image? = null
        var isFinished = false

        while (!isFinished) {
            // Each index from selectName is a position in Item. Any other result ends the loop, so
            // fields that come after an unmatched name are never read.
            when (jw.selectName(Item)) {
                0 -> id = AdapterFactory.stringAdapter.fromJson(jw, od)
                1 -> team = AdapterFactory.stringAdapter.fromJson(jw, od)
                2 -> image = AdapterFactory.obj(EventsByTagViewModel, false).fromJson(jw, od)
                else -> isFinished = true
            }
        }

        // Each !! throws NullPointerException if its field was not read from the JSON.
        return PlayerData(id!!, team!!, image!!)
    }

    /**
     * Writes only names and values; no beginObject or endObject call is made here.
     */
    override fun write(jw: JsonWriter, od: ScalarAdapters, value: PlayerData) {
        jw.writeString("id")
        AdapterFactory.stringAdapter.write(jw, od, value.id)
        jw.writeString("name")
        AdapterFactory.stringAdapter.write(jw, od, value.name)
        jw.writeString("image")
        AdapterFactory.obj(EventsByTagViewModel, false).write(jw, od, value.image)
    }
}
