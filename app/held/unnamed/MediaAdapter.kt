/*
 * Converts the polymorphic CardFragment.Media between JSON and model objects by branching on the
 * type name read at the start of each object. The FCPlayerVideo and Image cases are parsed here,
 * while FacebookVideo, YoutubeVideo and every other type name go to dedicated adapters along with
 * the name already read. In the inline cases each fragment adapter rereads the same object after a
 * rewind, so one JSON object can fill several fragment fields. toJson mirrors this by writing
 * __typename first and then the fields of each fragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object MediaAdapter : Adapter<CardFragment.Media> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardFragment.Media {
    // Any name other than the four listed goes to OtherMediaAdapter and becomes OtherMedia.
    val typeNameFields = JsonReaders.readTypeName(reader)
    when(typeNameFields) {
      "FCPlayerVideo" -> {
        var __typename = typeNameFields
        // Reads each field matching the first entry of typenameList as a string and keeps the last
        // one read; the loop stops at the first field that does not match.
        while (reader.selectName(TypenameFields2.typenameList) == 0) {
          __typename = ScalarAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Each optional fragment is read only when its type condition holds for __typename under
        // the adapter's type conditions; otherwise the field stays null.
        val onFCPlayerVideoImage = if (BooleanExpressions.evaluateInContext(BooleanExpressions.typeCondition("Image"), customScalarAdapters.defaultAdapter.typeConditions(), __typename, customScalarAdapters.defaultAdapter)) {
          // Rewinding returns the reader to the start of the object, so the fragment adapter also
          // sees fields that were already read above.
          reader.rewind()
          OnImageAdapter.read(reader, customScalarAdapters)
        } else null
        val onFCPlayerVideoYoutubeVideo = if (BooleanExpressions.evaluateInContext(BooleanExpressions.typeCondition("YoutubeVideo"), customScalarAdapters.defaultAdapter.typeConditions(), __typename, customScalarAdapters.defaultAdapter)) {
          reader.rewind()
          OnYoutubeVideoAdapter.readFrom(reader)
        } else null
        val onFCPlayerVideoFacebookVideo = if (BooleanExpressions.evaluateInContext(BooleanExpressions.typeCondition("FacebookVideo"), customScalarAdapters.defaultAdapter.typeConditions(), __typename, customScalarAdapters.defaultAdapter)) {
          reader.rewind()
          OnFacebookVideoAdapter.readProvider(reader)
        } else null
        // The FCPlayerVideo fragment is read in every case in this branch because the type name
        // matched it, and it also gets its own rewind.
        reader.rewind()
        val onFCPlayerVideo = OnFCPlayerVideoAdapter.read(reader)
        return CardFragment.FCPlayerVideoMedia(__typename = __typename, onImage = onFCPlayerVideoImage, onYoutubeVideo = onFCPlayerVideoYoutubeVideo, onFacebookVideo = onFCPlayerVideoFacebookVideo, onFCPlayerVideo = onFCPlayerVideo)
      }
      "FacebookVideo" -> return FacebookVideoMediaAdapter.parse(reader, customScalarAdapters, typeNameFields)
      "Image" -> {
        var __typename = typeNameFields
        while (reader.selectName(TypenameSelections.typenameSelection) == 0) {
          __typename = ScalarAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // In the Image branch the Image fragment is always read, and the other three are read only
        // under their type conditions.
        reader.rewind()
        val onImage = OnImageAdapter.read(reader, customScalarAdapters)
        val onImageYoutubeVideo = if (BooleanExpressions.evaluateInContext(BooleanExpressions.typeCondition("YoutubeVideo"), customScalarAdapters.defaultAdapter.typeConditions(), __typename, customScalarAdapters.defaultAdapter)) {
          reader.rewind()
          OnYoutubeVideoAdapter.readFrom(reader)
        } else null
        val onImageFacebookVideo = if (BooleanExpressions.evaluateInContext(BooleanExpressions.typeCondition("FacebookVideo"), customScalarAdapters.defaultAdapter.typeConditions(), __typename, customScalarAdapters.defaultAdapter)) {
          reader.rewind()
          OnFacebookVideoAdapter.readProvider(reader)
        } else null
        val onImageFCPlayerVideo = if (BooleanExpressions.evaluateInContext(BooleanExpressions.typeCondition("FCPlayerVideo"), customScalarAdapters.defaultAdapter.typeConditions(), __typename, customScalarAdapters.defaultAdapter)) {
          reader.rewind()
          OnFCPlayerVideoAdapter.read(reader)
        } else null
        return CardFragment.ImageMedia(__typename = __typename, onImage = onImage, onYoutubeVideo = onImageYoutubeVideo, onFacebookVideo = onImageFacebookVideo, onFCPlayerVideo = onImageFCPlayerVideo)
      }
      "YoutubeVideo" -> return YoutubeVideoMediaAdapter.readMedia(reader, customScalarAdapters, typeNameFields)
      else -> return OtherMediaAdapter.readMediaItem(reader, customScalarAdapters, typeNameFields)
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CardFragment.Media) {
    when (value) {
      is CardFragment.ImageMedia -> 		{
        writer.name("__typename")
        ScalarAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // onImage is written without a null check, while the other three fragments are written
        // only when they are non-null.
        OnImageAdapter.write(writer, customScalarAdapters, value.onImage)
        value.onYoutubeVideo?.let { OnYoutubeVideoAdapter.writeTo(writer, it) }
        value.onFacebookVideo?.let { OnFacebookVideoAdapter.writeProvider(writer, it) }
        value.onFCPlayerVideo?.let { OnFCPlayerVideoAdapter.write(writer, it) }
      }
      is CardFragment.YoutubeVideoMedia -> YoutubeVideoMediaAdapter.writeMedia(writer, customScalarAdapters, value)
      is CardFragment.FacebookVideoMedia -> FacebookVideoMediaAdapter.write(writer, customScalarAdapters, value)
      is CardFragment.FCPlayerVideoMedia -> 		{
        writer.name("__typename")
        ScalarAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onImage?.let { OnImageAdapter.write(writer, customScalarAdapters, it) }
        value.onYoutubeVideo?.let { OnYoutubeVideoAdapter.writeTo(writer, it) }
        value.onFacebookVideo?.let { OnFacebookVideoAdapter.writeProvider(writer, it) }
        // In this branch onFCPlayerVideo is the fragment written without a null check, which
        // matches the read side.
        OnFCPlayerVideoAdapter.write(writer, value.onFCPlayerVideo)
      }
      is CardFragment.OtherMedia -> OtherMediaAdapter.writeMediaItem(writer, customScalarAdapters, value)
    }
  }
}
