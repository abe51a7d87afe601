/*
 * Reads and writes the query's data object, whose only field is the nullable "archive", and hands
 * the nested object to ArchiveItemAdapter through a nullable object adapter.
 */
package unnamed

public object ArchiveSerializer : FieldAdapter<ArchiveQuery.Data> {
  @JvmField
  public val file: List<String> = listOf("archive")

  override fun deserialize(decoder: Decoder, context: AdapterContext): ArchiveQuery.Data {
    var archive: ArchiveQuery.Archive? = null
    // Reads while the decoder reports field index 0. If the field repeats, the last value wins,
    // and if it is absent, archive stays null.
    while (decoder.decodeElementIndex(file) == 0) {
      archive = Adapters.nullable(Adapters.objectAdapter(ArchiveItemAdapter, false)).deserialize(decoder, context) as ArchiveQuery.Archive?
    }
    return ArchiveQuery.Data(archive)
  }

  override fun serialize(encoder: Encoder, context: AdapterContext, value: ArchiveQuery.Data) {
    // The name is always written before the value, so the output carries the key even when archive
    // is null.
    encoder.encodeName("archive")
    Adapters.nullable(Adapters.objectAdapter(ArchiveItemAdapter, false)).serialize(encoder, context, value.archive)
  }
}
