/*
 * Abstract writer for doubles, longs, strings, byte strings and nulls, with a suspending read from
 * a topics request.
 */
package unnamed

import com.google.protobuf.ByteString

abstract class ProtoWriter() {
    constructor(i: Int) : this()

    abstract fun writeDouble(v: Double)
    abstract fun writeString(v: String?)
    abstract fun writeByteString(v: ByteString?)
    abstract fun writeNull()
    abstract suspend fun readFrom(from: GetTopicsRequest2): Any
    abstract fun writeLong(v: Long)
}
