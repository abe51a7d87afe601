package unnamed

object ObjectWrapperSerializer : x9<EventRecord.PeriodFragmentHolder> {
  override fun a(reader: hv8, adapters: od4): EventRecord.PeriodFragmentHolder {
    // The fragment is read from the start of the current object
    reader.rewind()
    return EventRecord.PeriodFragmentHolder(PeriodFragmentCodec.read(reader, adapters))
  }

  /**
   * Writes only the inner fragment; reading wraps it back into a holder.
   */
  override fun b(writer: jw8, adapters: od4,
      value: EventRecord.PeriodFragmentHolder) {
    PeriodFragmentCodec.write(writer, adapters, value.fragment)
  }
}
