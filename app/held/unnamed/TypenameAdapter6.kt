/*
 * Reads and writes the MediaArticle type of the live blog query, pairing its __typename with an
 * ArticleMediaFragment taken from the same object.
 */
package unnamed

object TypenameAdapter6 : x9<GetLiveBlogDetailQuery.MediaArticle> {
    override fun a(reader: hv8, customScalarAdapters: od4): GetLiveBlogDetailQuery.MediaArticle {
        var __typename: String? = null
        while (true) {
            // A value is stored each time R1 returns 0, and any other result ends the loop.
            when (reader.R1(TYPENAME_FIELDS)) {
                0 -> __typename = z9.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding lets the fragment decoder read the same object again from its start; the
        // __typename!! below throws if the loop never set it.
        reader.rewind()
        val articleMediaFragment = ArticleMediaFragment.decode(reader, customScalarAdapters)
        return GetLiveBlogDetailQuery.MediaArticle(
            __typename = __typename!!,
            articleMediaFragment = articleMediaFragment
        )
    }

    override fun b(writer: jw8, customScalarAdapters: od4, value: GetLiveBlogDetailQuery.MediaArticle) {
        writer.C0("__typename")
        z9.a.b(writer, customScalarAdapters, value.__typename)
        ArticleMediaFragment.encode(writer, customScalarAdapters, value.articleMediaFragment)
    }

    val TYPENAME_FIELDS = listOf("__typename")
}
