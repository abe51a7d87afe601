/*
 * A contract for a streaming JSON writer. Each write or structure call returns the writer, so
 * calls can be chained. Structures are opened with beginArray or beginObject and closed with the
 * matching end call. Object members are a writeName followed by a value. Being Closeable, the
 * writer is closed when output is finished.
 */
package unnamed

import java.io.Closeable

public interface JsonStreamWriter : Closeable {
    public abstract fun writeLong(value: Long): JsonStreamWriter

    public abstract fun writeInt(value: Int): JsonStreamWriter

    public abstract fun writeString(value: String): JsonStreamWriter

    public abstract fun writeDouble(value: Double): JsonStreamWriter

    public abstract fun writeJsonElement(value: TextValue2): JsonStreamWriter

    public abstract fun nullValue(): JsonStreamWriter

    public abstract fun writeBoolean(value: Boolean): JsonStreamWriter

    public abstract fun writeName(name: String): JsonStreamWriter

    public abstract fun beginArray(): JsonStreamWriter

    public abstract fun beginObject(): JsonStreamWriter

    public abstract fun endArray(): JsonStreamWriter

    public abstract fun endObject(): JsonStreamWriter
}
