/*
 * Request body that writes the byte sequence unchanged as application/json, its length fixed at
 * construction.
 */
package unnamed

class JsonRequestBody(val source: ByteSequence) : ContentBody {
  @JvmField
  val contentLength = source.size().toLong()

  override val contentType: String = "application/json"
  override fun getContentLength(): Long = contentLength

  override fun writeTo(bufferedSink: BufferSink) {
    bufferedSink.writeByteString(source)
  }
}
