package unnamed

internal object DataSerializer : JsonAdapter<ProviderMappingsQuery.ProviderMappingPage> {
    override fun fromJson(reader: JsonReader, context: SerializerContext): ProviderMappingsQuery.ProviderMappingPage {
        // Rewinds so the fragment reader starts from the beginning of the object.
        reader.rewind()
        return ProviderMappingsSerializer.readProviderMappings(reader, context)
            .let { ProviderMappingsQuery.ProviderMappingPage(it) }
    }

    override fun toJson(writer: JsonStreamWriter, context: SerializerContext, value: ProviderMappingsQuery.ProviderMappingPage) {
        // Writes only the fragment's fields, with no wrapper around them.
        ProviderMappingsSerializer.writeProviderMappings(writer, context, value.fragment)
    }

}
