/*
 * Reads and writes StateSource.Flag, whose only field is the enableBetterCollectiveWidgetApp
 * boolean. Reading loops while selectName returns 0, and any other result ends the loop. The `!!`
 * throws if the field never appeared. Writing emits the field name and then its boolean value.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object CollectiveWidgetSettingsSerializer : Adapter<StateSource.Flag> {
    val fieldNames = listOf("enableBetterCollectiveWidgetApp")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StateSource.Flag {
        var enableBetterCollectiveWidgetApp: Boolean? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> enableBetterCollectiveWidgetApp = ScalarAdapters.booleanAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return StateSource.Flag(enableBetterCollectiveWidgetApp!!)
    }

    override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: StateSource.Flag) {
        writer.writeString("enableBetterCollectiveWidgetApp")
        ScalarAdapters.booleanAdapter.write(writer, customScalarAdapters, value.enableBetterCollectiveWidgetApp)
    }
}
