/*
 * Writes signed primitives reinterpreted as unsigned values. They are written as numbers when
 * unsigned is true and as strings otherwise. For example, a byte of -1 becomes 255.
 */
package unnamed

internal class UnsignedJsonWriter(writer: TextAppender, private val unsigned: Boolean) : JsonWriterBase(writer) {

  override fun writeUnsignedByte(value: Byte) {
    if (unsigned) writeNumber(value.toUByte().toString())
    else writeString(value.toUByte().toString())
  }

  /**
   * A Short of -1 yields 65535.
   */
  override fun writeUnsignedShort(value: Short) {
    if (unsigned) writeNumber(value.toUShort().toString())
    else writeString(value.toUShort().toString())
  }

  override fun writeUnsignedInt(value: Int) {
    if (unsigned) writeNumber(value.toUInt().toString())
    else writeString(value.toUInt().toString())
  }

  override fun writeUnsignedLong(value: Long) {
    if (unsigned) writeNumber(value.toULong().toString())
    else writeString(value.toULong().toString())
  }
}
