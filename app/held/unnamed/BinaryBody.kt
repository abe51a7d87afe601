/*
 * Declares a result source that exposes its body as an object and raw bytes.
 */
package unnamed

interface BinaryBody : ResultSource {

    fun body(): Any?

    fun toByteArray(): ByteArray
}
