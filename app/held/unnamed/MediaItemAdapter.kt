/*
 * Reads and writes the media union of a card fragment. fromJson first reads only __typename, then
 * builds each fragment whose type condition matches it. It rewinds the reader before each fragment
 * so every one sees the whole object. toJson writes __typename and lets each present fragment
 * write its fields into the same object.
 */
package unnamed

object MediaItemAdapter {
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): CardFragment.FacebookVideoMedia {
      // The passed typename is kept if the object has no __typename field.
      var __typename: String = typename

      while(true) {
        // Index 0 is __typename, the only entry in RESPONSE_NAMES. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = ResponseAdapters.NonNullStringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }

      var onImage: CardFragment.OnImage? = null
      // Matches "Image" against the read typename and the adapters' disabled keys.
      if(TypeConditions.evaluateInContext(TypeConditions.typeCondition("Image"), customScalarAdapters.defaultAdapter.disabledKeys(), __typename, customScalarAdapters.defaultAdapter)) {
        reader.rewind()
        onImage = CreditSerializer.read(reader, customScalarAdapters)
      }

      var onYoutubeVideo: CardFragment.OnYoutubeVideo? = null
      if(TypeConditions.evaluateInContext(TypeConditions.typeCondition("YoutubeVideo"), customScalarAdapters.defaultAdapter.disabledKeys(), __typename, customScalarAdapters.defaultAdapter)) {
        reader.rewind()
        onYoutubeVideo = ProviderSerializer.readFrom(reader)
      }

      var onFacebookVideo: CardFragment.OnFacebookVideo? = null
      // This fragment is read without a type condition check.
      reader.rewind()
      onFacebookVideo = ProviderAdapter.readProvider(reader)

      var onFCPlayerVideo: CardFragment.OnFCPlayerVideo? = null
      if(TypeConditions.evaluateInContext(TypeConditions.typeCondition("FCPlayerVideo"), customScalarAdapters.defaultAdapter.disabledKeys(), __typename, customScalarAdapters.defaultAdapter)) {
        reader.rewind()
        onFCPlayerVideo = MediaItemAdapterFcPlayer.read(reader)
      }

      return CardFragment.FacebookVideoMedia(
          __typename =  __typename, 
          onImage =  onImage, 
          onYoutubeVideo =  onYoutubeVideo, 
          onFacebookVideo =  onFacebookVideo, 
          onFCPlayerVideo =  onFCPlayerVideo)
    }

    /**
     * The caller must have opened the object. This only writes fields into it.
     */
    fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: CardFragment.FacebookVideoMedia) {
      writer.writeName("__typename")
      ResponseAdapters.NonNullStringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if(value.onImage != null) {
        CreditSerializer.write(writer, customScalarAdapters, value.onImage)
      }
      if(value.onYoutubeVideo != null) {
        ProviderSerializer.writeTo(writer, value.onYoutubeVideo)
      }
      ProviderAdapter.writeProvider(writer, value.onFacebookVideo)
      if(value.onFCPlayerVideo != null) {
        MediaItemAdapterFcPlayer.write(writer, value.onFCPlayerVideo)
      }
    }

    val RESPONSE_NAMES = listOf("__typename")
}
