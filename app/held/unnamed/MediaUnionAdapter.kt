/*
 * Converts the ProductFragment.Image union to and from JSON, choosing the wrapper by its
 * __typename field. Reading wraps the result in MediaImage for "Image" and in OtherImage for any
 * other typename, and both parse their body with MediaImage_ResponseAdapter. Writing dispatches
 * only on the inner fragment's type, so both wrappers produce the same output.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object MediaUnionAdapter : Adapter<ProductFragment.Image> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFragment.Image {
    // After the typename is read, rewind returns to the object start so the fragment adapter reads
    // every field, including __typename.
    return when(reader.readTypeName()) {
      "Image" -> {
        reader.rewind()
        // Only the exact string "Image" reaches this branch, since Kotlin compares the typename by
        // string equality.
        MediaImage(MediaImage_ResponseAdapter.fromJson(reader, customScalarAdapters))
      }
      else -> {
        reader.rewind()
        // An unrecognised typename is not rejected here; it is wrapped as OtherImage and read with
        // the same body adapter.
        OtherImage(MediaImage_ResponseAdapter.fromJson(reader, customScalarAdapters))
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFragment.Image) {
    when (value) {
      is MediaImage -> {
        when (val mediaImageFragment = value.mediaImageFragment) {
          is ImageMediaFragment -> {
            // __typename is written before the media fields because fromJson dispatches on it.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, mediaImageFragment.__typename)
            Media_ResponseAdapter.toJson(writer, customScalarAdapters, mediaImageFragment.media)
          }
          is OtherImageFragment -> {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, mediaImageFragment.__typename)
            val media = mediaImageFragment.media
            // A null media leaves only __typename in the output.
            if (media != null) {
              Media_ResponseAdapter.toJson(writer, customScalarAdapters, media)
            }
          }
        }
      }
      is OtherImage -> {
        // This block repeats the MediaImage block, so which wrapper was read never changes what is
        // written.
        when (val mediaImageFragment = value.mediaImageFragment) {
          is ImageMediaFragment -> {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, mediaImageFragment.__typename)
            Media_ResponseAdapter.toJson(writer, customScalarAdapters, mediaImageFragment.media)
          }
          is OtherImageFragment -> {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, mediaImageFragment.__typename)
            val media = mediaImageFragment.media
            if (media != null) {
              Media_ResponseAdapter.toJson(writer, customScalarAdapters, media)
            }
          }
        }
      }
    }
  }
}
