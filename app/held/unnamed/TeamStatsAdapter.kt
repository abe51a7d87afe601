/*
 * Converts a Theme to and from JSON by passing the whole object to PrimarySecondarySerializer,
 * then wrapping or unwrapping its themeFragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object TeamStatsAdapter : Adapter<Theme> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Theme {
        // Rewinds so PrimarySecondarySerializer reads the whole object again from its first field.
        reader.rewind()
        return Theme(
            themeFragment = PrimarySecondarySerializer.read(reader, customScalarAdapters)
        )
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: Theme) {
        // The fragment's fields go straight into the current object, with no themeFragment key
        // around them.
        PrimarySecondarySerializer.write(writer, customScalarAdapters, value.themeFragment)
    }
}
