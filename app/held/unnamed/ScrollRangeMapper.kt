package unnamed

/** Returns the distance from the state's offset to the end of its packed range, or null when it has no offset. */
public object ScrollRangeMapper : (TextSelectionState) -> OffsetPair? {

  override fun invoke(state: TextSelectionState): OffsetPair? {
    val offset = state.offset() ?: return null
    // Example: a packed end of 20 with offset 5 gives OffsetPair(15, 0).
    val intValue = offset.toInt()
    // The low 32 bits of the packed range hold its end.
    return OffsetPair((state.packedRange and 0xffffffffL).toInt() - intValue, 0)
  }
}
