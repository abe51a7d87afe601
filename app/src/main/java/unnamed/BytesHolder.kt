/*
 * Exposes a byte array as a public property, keeping the reference it was given.
 */
package unnamed

public class BytesHolder(
  public val bytes: ByteArray,
)
