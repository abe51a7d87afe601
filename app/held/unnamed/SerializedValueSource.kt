/*
 * Reads an Int from a SourceReader; the default value is null unless overridden.
 */
package unnamed

interface SerializedValueSource {
    fun readIntFrom(reader: SourceReader): Int

    fun getDefaultValue(): Any? {
        return null
    }
}
