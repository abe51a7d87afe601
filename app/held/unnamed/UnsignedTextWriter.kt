/*
 * Encoder for one named element that writes unsigned values as decimal text into outer through
 * putElement, so a byte of -1 is written as "255". channel is read from outer.json once, at
 * construction, and returned as the serializers module.
 */
package unnamed

class UnsignedTextWriter(val outer: OutputOwner, val name: String) : BasePreference() {
    val channel: CallerContext

    override fun writeUnsignedByte(b: Byte) = write("${b.toUByte()}")

    override fun writeUnsignedInt(i: Int) = write("${i.toUInt()}")

    override fun writeUnsignedLong(l: Long) = write("${l.toULong()}")

    override fun writeUnsignedShort(s: Short) = write("${s.toUShort()}")

    override fun getSerializersModule(): CallerContext = channel

    fun write(str: String) {
        outer.putElement(name, StringValue(str, false, null))
    }

    init {
        this.channel = outer.json.serializersModule
    }
}
