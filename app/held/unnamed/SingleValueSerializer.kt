/*
 * Adapts Single by handing its value to PeriodFragmentCodec for both writing and reading.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object SingleValueSerializer : Adapter<Single> {
  public override fun serialize(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Single,
  ) {
    PeriodFragmentCodec.write(writer, customScalarAdapters, `value`.value)
  }

  public override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Single {
    // The reader is rewound first, so PeriodFragmentCodec reads from the rewound position and not
    // from where earlier reads stopped.
    reader.rewind()
    return Single(
      value = PeriodFragmentCodec.read(reader, customScalarAdapters),
    )
  }
}
