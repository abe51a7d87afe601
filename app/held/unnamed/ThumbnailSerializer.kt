/*
 * Reads and writes a url with optional width and height. Reading loops while R1 matches one of the
 * three KEYS and stops at any other result. Writing always emits all three keys in this order.
 */
package unnamed

object ThumbnailSerializer : x9<UrlWithSize> {
    val KEYS = listOf("url", "width", "height")
    override fun a(reader: hv8, customScalarAdapters: od4): UrlWithSize {
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        while(true) {
            when (reader.R1(KEYS)) {
                0 -> url = z9.a.a(reader, customScalarAdapters)
                1 -> width = z9.h.a(reader, customScalarAdapters)
                2 -> height = z9.h.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing url makes !! throw here; width and height may stay null.
        return UrlWithSize(url = url!!, width = width, height = height)
    }

    override fun b(writer: jw8, customScalarAdapters: od4, value: UrlWithSize) {
        writer.C0("url")
        z9.a.b(writer, customScalarAdapters, value.url)
        writer.C0("width")
        z9.h.b(writer, customScalarAdapters, value.width)
        writer.C0("height")
        z9.h.b(writer, customScalarAdapters, value.height)
    }
}
