/*
 * Reads and writes a PartialMatchPageQuery.Match by handing the whole JSON object to
 * UnknownFields, so the match holds only that fragment.
 */
package unnamed

object ContentWrapperSerializer : Adapter<PartialMatchPageQuery.Match> {
  override fun fromJson(reader: JsonReader, context: CustomScalarAdapters): PartialMatchPageQuery.Match {
    // rewind() moves the reader back to the start of the current object, so UnknownFields reads it
    // from its first field.
    reader.rewind()
    val partialMatchFragment = UnknownFields.fromJson(reader, context)
    return PartialMatchPageQuery.Match(partialMatchFragment=partialMatchFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    context: CustomScalarAdapters,
    `data`: PartialMatchPageQuery.Match,
  ) {
    UnknownFields.toJson(writer, context, `data`.partialMatchFragment)
  }
}
