/*
 * Reads and writes a media item whose JSON shape depends on its __typename. readMediaItem first
 * settles the type name. Then, for each of Image, YoutubeVideo, FacebookVideo and FCPlayerVideo,
 * it evaluates that type condition; on a match it rewinds the reader and lets that type's
 * serializer read the same object again. writeMediaItem writes __typename and then each non-null
 * variant through its matching serializer.
 */
package unnamed

/**
 * Card media (fragment) adapter.
 */
object MediaItemAdapter2 {

    val typenameKeys = listOf("__typename")

    fun readMediaItem(reader: JsonReader, adapters: CustomScalarAdapters, typename: String): CardFragment.Other5 {
        var typeName = typename
        // selectName returns 0 only while the next key is __typename. The last value read wins,
        // and the passed-in typename is used if none is read.
        while (reader.selectName(typenameKeys) == 0) {
            typeName = ScalarAdapters.stringAdapter.fromJson(reader, adapters)
        }

        val onImage = if (TypeConditions.evaluateInContext(TypeConditions.typeCondition("Image"), adapters.adapterContext.variables(), typeName, adapters.adapterContext)) {
            reader.rewind()
            CreditSerializer.read(reader, adapters)
        } else null

        val onYoutubeVideo = if (TypeConditions.evaluateInContext(TypeConditions.typeCondition("YoutubeVideo"), adapters.adapterContext.variables(), typeName, adapters.adapterContext)) {
            reader.rewind()
            ProviderSerializer.readFrom(reader)
        } else null

        val onFacebookVideo = if (TypeConditions.evaluateInContext(TypeConditions.typeCondition("FacebookVideo"), adapters.adapterContext.variables(), typeName, adapters.adapterContext)) {
            reader.rewind()
            ProviderAdapter.readProvider(reader)
        } else null

        val onFCPlayerVideo = if (TypeConditions.evaluateInContext(TypeConditions.typeCondition("FCPlayerVideo"), adapters.adapterContext.variables(), typeName, adapters.adapterContext)) {
            reader.rewind()
            FcPlayerVideoSerializer.read(reader)
        } else null

        // Each variant whose type condition failed is null here.
        return CardFragment.Other5(typeName, onImage, onYoutubeVideo, onFacebookVideo, onFCPlayerVideo)
    }

    fun writeMediaItem(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: CardFragment.Other5) {
        writer.writeString("__typename")
        ScalarAdapters.stringAdapter.toJson(writer, adapters, value.typeName)
        value.onImage?.let { CreditSerializer.write(writer, adapters, it) }
        value.onYoutubeVideo?.let { ProviderSerializer.writeTo(writer, it) }
        value.onFacebookVideo?.let { ProviderAdapter.writeProvider(writer, it) }
        value.onFCPlayerVideo?.let { FcPlayerVideoSerializer.write(writer, it) }
    }
}
