package unnamed

/**
 * Builds system id info from a generational id.
 */
public object GenerationalIdMapper {
  @JvmStatic
  public fun fromGenerationalId(generationalId: r0h, streamTypeOverride: Int): kdf {
    // Copies a and b from the id and passes streamTypeOverride as the third argument.
    return kdf(
      generationalId.a,
      generationalId.b,
      streamTypeOverride
    )
  }
}
