package unnamed

import kotlin.jvm.internal.Intrinsics

/**
 * Shared helpers for building strings and writing JSON fields.
 */
public object TextUtils2
{
    // For example concat("size ", 3, "x", 4) gives "size 3x4".
    public fun concat(prefix: String, first: Int, separator: String, second: Int): String =
        StringBuilder(prefix).append(first).append(separator).append(second).toString()

    /** Fails if [value] is null, reporting [expression], and returns an empty builder. */
    public fun newBuilderChecked(value: String?, expression: String): StringBuilder {
        Intrinsics.checkNotNullExpressionValue(value, expression)
        return StringBuilder()
    }

    /** Writes [value] with [adapter], then the name of the next field. */
    public fun writeNamedValue(
        value: Int,
        adapter: IntResponseAdapter,
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        nextName: String,
    ) {
        adapter.toJson(writer, customScalarAdapters, value)
        // The next field's name follows the value directly, so the caller must write that field's
        // value next.
        writer.writeString(nextName)
    }
}
