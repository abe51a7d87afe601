package unnamed

interface StreamSource {

  /**
   * Content (Mime) Type of the bytes.
   */
  fun getContentType(): String

  /**
   * Number of bytes this source provides, returned as a Long.
   */
  fun getSize(): Long

  fun getName(): String

  fun flush()
}
