/*
 * Abstract codec contract: subclasses say whether they match a transport, decode a buffer, encode
 * a payload part and write byte ranges; defaultOptions is shared mutable static state.
 */
package unnamed

import java.io.IOException

abstract class MessageCodec() {

    // The argument is ignored.
    constructor(marker: Int) : this()

    abstract fun matches(transport: SupplierHolder): Boolean

    abstract fun decode(buffer: DeferredValue2): Any?

    abstract fun encode(payload: MessagePayload.Part?)

    @Throws(IOException::class)
    abstract fun writeBytes(bytes: ByteArray?, offset: Int, length: Int)

    companion object {
        @JvmField
        var defaultOptions: CodecConfig.Options? = null
    }
}
