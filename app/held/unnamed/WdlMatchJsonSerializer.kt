/*
 * Apollo adapter between a JSON object holding wdl and match and FormData.Form. Fields are read in
 * any order; both are required.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader

object WdlMatchJsonSerializer : Adapter<Any> {

    @JvmField
    val KEYS: List<String> = CollectionUtils.listOfItems("wdl", "match")

    override fun read(
        reader: JsonReader,
        adapters: ScalarAdapters
    ): FormData.Form {
        var wdl: WdlResult? = null
        var match: FormData.Match? = null
        loop@ while (true) {
            // The index refers to KEYS, so the branch numbers must follow that list's order. Any
            // other index ends the loop.
            when (reader.selectKey(KEYS)) {
                // A string that matches no entry becomes UNKNOWN__. A JSON null throws.
                0 -> wdl = reader.readString()!!.let { raw -> WdlResult.entries.firstOrNull { it.rawValue == raw } ?: WdlResult.UNKNOWN__ }
                1 -> match = RealIndexingSource.nullableOf(FormMatchSerializer, true).read(reader, adapters)
                else -> break@loop
            }
        }
        // A missing wdl or match key throws NullPointerException here.
        return FormData.Form(wdl!!, match!!)
    }

    override fun write(
        writer: GraphJsonWriter,
        adapters: ScalarAdapters,
        value: Any
    ) {
        // A value of any other type throws ClassCastException, even though the adapter is typed
        // Any.
        value as FormData.Form
        writer.writeString("wdl"); writer.value(value.wdl.rawValue)
        writer.writeString("match"); RealIndexingSource.nullableOf(FormMatchSerializer, true).write(writer, adapters, value.match)
    }
}
