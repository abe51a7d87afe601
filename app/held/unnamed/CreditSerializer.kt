/*
 * Converts OnImage to and from JSON through Apollo's Adapter interface, handling only its credit
 * field, which is read and written as a nullable string.
 */
package unnamed

import kotlin.collections.listOf
import com.apollographql.apollo3.api.Adapter

object CreditSerializer : Adapter<OnImage> {
    val creditFields = listOf("credit")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnImage {
        var credit: String? = null
        while (true) {
            // Index 0 decodes credit; any other result from selectName ends the loop, so reading
            // stops at the first name outside creditFields.
            when (reader.selectName(creditFields)) {
                0 -> credit = ScalarAdapters.stringBinding.decode(reader, customScalarAdapters)
                else -> break
            }
        }

        return OnImage(credit)
    }

    /**
     * Emits only the name and value, without opening or closing an object.
     */
    override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: OnImage) {
        writer.writeName("credit")
        ScalarAdapters.stringBinding.encode(writer, customScalarAdapters, value.credit)
    }
}
