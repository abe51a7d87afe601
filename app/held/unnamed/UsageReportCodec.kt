/*
 * Reads and writes a UsageReport as JSON through Apollo's Adapter interface. read fills table or
 * markers by matching each name against fieldNames. write emits each field name followed by its
 * value, in the same order and with the same adapters.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
internal class UsageReportCodec : Adapter<UsageReport> {
    override fun read(reader: JsonReader, context: CustomScalarAdapters): UsageReport {
        var table: UsageReport.Table? = null
        var markers: List<MarkerAdapter.Marker>? = null
        while (true) {
            // selectName gives the name's index in fieldNames, so 0 is table and 1 is markers; any
            // other result ends the loop.
            when (reader.selectName(fieldNames)) {
                0 -> table = nullableOf<UsageReport.Table>(TableAdapter, nonnull = true)
                    .read(reader = reader, context = context)
                1 -> markers = optionalOf(nullableOf<MarkerAdapter.Marker>(MarkerAdapter, nonnull = true))
                    .read(reader = reader, context = context)
                else -> break
            }
        }
        // Both fields must have been read; if either is missing, !! throws NullPointerException.
        return UsageReport(table!!, markers!!)
    }

    override fun write(writer: JsonWriter, context: CustomScalarAdapters, value: UsageReport) {
        writer.writeString("table")
        nullableOf<UsageReport.Table>(TableAdapter, nonnull = true)
            .write(writer = writer, context = context, value = value.table)
        writer.writeString("markers")
        optionalOf(nullableOf<MarkerAdapter.Marker>(MarkerAdapter, nonnull = true))
            .write(writer = writer, context = context, value = value.markers)
    }

    companion object {
        @JvmField
        val fieldNames = listOf(
            "table", "markers"
        )
    }
}
