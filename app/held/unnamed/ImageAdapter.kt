/*
 * Apollo adapter for ArticleMetadata.Image. fromJson reads the single image field through the
 * nullable ImageValueAdapter, and toJson writes it back under the same name.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object ImageAdapter : Adapter<ArticleMetadata.Image> {
    @JvmField
    val IMAGE_NAMES: List<String> = listOf(
        "image",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleMetadata.Image {
        var image: ArticleMetadata.ImageValue? = null
        while (true) {
            // Index 0 is "image" in IMAGE_NAMES, and any other result ends the loop.
            when (reader.selectName(IMAGE_NAMES)) {
                0 -> image = ResponseAdapters.nullableOf(ImageValueAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If image is missing or null, the !! throws NullPointerException.
        return ArticleMetadata.Image(
            image = image!!,
        )
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleMetadata.Image) {
        writer.writeValue(name = "image")
        ResponseAdapters.nullableOf(ImageValueAdapter, true).toJson(writer, customScalarAdapters, value.image)
    }
}
