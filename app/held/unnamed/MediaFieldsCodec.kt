/*
 * Reads and writes a polymorphic media object. readMedia first scans for __typename and then, for
 * each matching type condition, rewinds the reader and parses the same object again with the
 * fragment's serializer. The YouTube fragment is parsed every time. writeMedia writes __typename
 * and then the fields of each non-null fragment into the same object.
 */
package unnamed

import kotlin.collections.listOf
import com.apollographql.apollo3.api.json.JsonReader

internal object MediaFieldsCodec {
    /**
     * selectName returns 0 when the current field is __typename.
     */
    val typenameField: List<String> = listOf("__typename")

    fun readMedia(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): CardFragment.YoutubeVideoMedia {
      var __typename = __typename
      // The loop stops at the first field other than __typename, so only leading typename fields
      // update the value.
      while (true) {
        when (reader.selectName(typenameField)) {
          0 -> __typename = stringAdapter.read(reader, customScalarAdapters)
          else -> break
        }
      }

      // The Image fragment is parsed only when the type condition holds for this __typename in the
      // context of the default adapter's disabled keys.
      val onImage = if (TypeConditions.evaluateInContext(TypeConditions.typeCondition("Image"), customScalarAdapters.defaultAdapter.disabledKeys, __typename, customScalarAdapters.defaultAdapter)) {
        // Each fragment serializer consumes the object from its start, so the reader must be
        // rewound before every read.
        reader.rewind()
        CreditSerializer.read(reader, customScalarAdapters)
      } else {
        null
      }

      reader.rewind()
      // Parsed without a type check, so onYoutubeVideo is never null.
      val onYoutubeVideo = OnYoutubeVideoSerializer.read(reader)

      val onFacebookVideo = if (TypeConditions.evaluateInContext(TypeConditions.typeCondition("FacebookVideo"), customScalarAdapters.defaultAdapter.disabledKeys, __typename, customScalarAdapters.defaultAdapter)) {
        reader.rewind()
        OnFacebookVideoSerializer.read(reader)
      } else {
        null
      }

      val onFCPlayerVideo = if (TypeConditions.evaluateInContext(TypeConditions.typeCondition("FCPlayerVideo"), customScalarAdapters.defaultAdapter.disabledKeys, __typename, customScalarAdapters.defaultAdapter)) {
        reader.rewind()
        OnFCPlayerVideoSerializer.read(reader)
      } else {
        null
      }

      return CardFragment.YoutubeVideoMedia(
        __typename = __typename,
        onYoutubeVideo = onYoutubeVideo,
        onImage = onImage,
        onFacebookVideo = onFacebookVideo,
        onFCPlayerVideo = onFCPlayerVideo
      )
    }

    fun writeMedia(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CardFragment.YoutubeVideoMedia
    ) {
        // The fragment fields written below share this object with __typename and are not nested
        // under their own keys.
        writer.writeName(name = "__typename")
        stringAdapter.write(writer, customScalarAdapters, value.__typename)
        value.onImage?.let {
            CreditSerializer.write(writer, customScalarAdapters, it)
        }
        OnYoutubeVideoSerializer.write(writer, value.onYoutubeVideo)
        value.onFacebookVideo?.let {
            OnFacebookVideoSerializer.write(writer, it)
        }
        value.onFCPlayerVideo?.let {
            OnFCPlayerVideoSerializer.write(writer, it)
        };
    }
}
