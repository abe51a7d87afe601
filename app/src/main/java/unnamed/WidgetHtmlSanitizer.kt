/*
 * Cleans embed HTML in three passes, each on the previous output. It rewrites protocol-relative
 * embed.js addresses to https, then widens iframes to full width unless a certain host name
 * appears. Finally it deletes whole widget elements.
 */
package unnamed

object WidgetHtmlSanitizer {

    fun sanitize(question: String): String {
        val fixedWithEmbedCode = "\\\\?\\\"\\/\\/([a-zA-Z\\.]*?)\\/embed.js\\\\?\\\""
            .toRegex().replace(question) { "\"https://${it.groupValues[1]}/embed.js\"" }

        val fixedQuestion = if (!(fixedWithEmbedCode.contains("riddle.com"))) {
            val getIframes = """<iframe[\s\S]*?</iframe>""".toRegex().findAll(fixedWithEmbedCode)
                .map { it.value }
            initializeAndUpdateVal(
                fixedWithEmbedCode,
                getIframes
            )
        } else fixedWithEmbedCode
        return """<versus-widget[\s\S]*?</versus-widget>""".toRegex().replace(fixedQuestion) { "" }
    }

    // Forces every iframe to span the full width
    private fun initializeAndUpdateVal(
        fixedWithEmbedCode: String,
        getIframes: Sequence<String>
    ): String {
        var fixedQuestion1 = fixedWithEmbedCode
        for (iframe in getIframes) {
            // Takes the first width attribute, e.g. width="300" becomes width="100%"; without one,
            // the attribute is added only where the tag ends exactly in "></iframe>".
            val widthValue = """width="(.*?)"""".toRegex().find(iframe)
            val iFrameWithWidth = if (widthValue == null) {
                iframe.replace("></iframe>", " width=\"100%\"></iframe>")
            } else {
                iframe.replace(widthValue.value, "width=\"100%\"")
            }
            // Replaces every copy of this iframe text, so identical iframes change together and
            // later passes over them find nothing.
            fixedQuestion1 = fixedQuestion1.replace(oldValue = iframe, newValue = iFrameWithWidth)
        }
        return fixedQuestion1
    }
}
