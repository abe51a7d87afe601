package unnamed

public interface ObjectDeserializer<out T> {
  /**
   * Read a value of type [T] from the given [decoder].
   */
  public fun deserialize(decoder: Decoder): T

  /**
   * Describes the structure that deserialize expects to read from the decoder.
   */
  public val descriptor: SerialDescriptor
}
