/*
 * Converts GetTeamPageQuery.Image2 to and from a form with a single "url" field. Reading loops
 * while reader.R1(URL_KEYS) returns 0 and keeps the last url read; writing emits the "url" name
 * and then the value.
 */
package unnamed

object UrlSerializer7 : x9<GetTeamPageQuery.Image2> {
    val URL_KEYS: List<String> =
        listOf("url")

    override fun a(reader: hv8, customScalarAdapters: od4): GetTeamPageQuery.Image2 {
        var res : String? = null
        while(true) {
            when(reader.R1(URL_KEYS)) {
                0 -> res = z9.a.a(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // If no url was read, res is still null and this throws.
        return GetTeamPageQuery.Image2(res!!)
    }

    override fun b(writer: jw8, customScalarAdapters: od4, value: GetTeamPageQuery.Image2) {
        val res = value
        // The field name must be written before its value.
        writer.C0("url")
        z9.a.b(writer, customScalarAdapters, res.url)
    }

}
