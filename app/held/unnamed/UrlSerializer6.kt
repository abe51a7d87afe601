/*
 * Reads and writes a competition medium image as an object with a single url string field.
 */
package unnamed

object UrlSerializer6 : x9<CompetitionFragment.MediumImage> {
  @JvmField
  val NAMES: List<String> = listOf("url")
  override fun a(reader: hv8, customScalarAdapters: od4):
      CompetitionFragment.MediumImage {
    var url: String? = null
    while (true) {
      // Any result other than 0 ends reading, and url must have been set by then or the !! throws.
      when (reader.R1(NAMES)) {
        0 -> url = z9.a.a(reader, customScalarAdapters) as String
        else -> return CompetitionFragment.MediumImage(url!!)
      }
    }
  }

  override
       fun b(
    writer: jw8,
    customScalarAdapters: od4,
    value: CompetitionFragment.MediumImage
  ) {
    // Writes the url field name, then its string value.
    writer.C0("url")
    z9.a.b(writer, customScalarAdapters, value.url)
  }
}
