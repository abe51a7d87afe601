/*
 * Reads and writes a prediction option with name, result and vote base URL fields. Reading accepts
 * the fields in any order, matching each by its index in FIELD_NAMES. All three fields are
 * required. Writing emits them in list order.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
public object VoteResultSerializer : Adapter<PredictionFragment.Option> {
    @JvmField
    val FIELD_NAMES = listOf(
        "name",
        "result",
        "voteBaseUrl",
    )

    @Suppress(
        "UNCHECKED_CAST",
        "UNUSED_ANONYMOUS_PARAMETER",
    )
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PredictionFragment.Option {
        var name: String? = null
        var result: Int? = null
        var voteBaseUrl: String? = null
        // Indexes 0, 1 and 2 map to name, result and voteBaseUrl. Any other value ends the loop,
        // and a field still null then throws at its !! assertion.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = ScalarAdapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> result = ScalarAdapters.intAdapter.read(reader, customScalarAdapters)
                2 -> voteBaseUrl = ScalarAdapters.stringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return PredictionFragment.Option(
            name!!,
            result!!,
            voteBaseUrl!!,
        )
    }

    override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: PredictionFragment.Option) {
        writer.writeString("name")
        ScalarAdapters.stringAdapter.write(writer, customScalarAdapters, value.name)
        writer.writeString("result")
        // This call takes the int value, its adapter and the name voteBaseUrl. The next line then
        // writes the voteBaseUrl value without a separate name call.
        TextUtils2.writeNamedValue(value.result, ScalarAdapters.intAdapter, writer, customScalarAdapters, "voteBaseUrl")
        ScalarAdapters.stringAdapter.write(writer, customScalarAdapters, value.voteBaseUrl)
    }
}
