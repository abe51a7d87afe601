/*
 * quality reads the "q" parameter, falling back to 1.0 when it is missing, unparsable or outside
 * 0..1; "1.5" gives 1.0.
 */
package unnamed

public data class HeaderValue(val value: String, val params: List<HeaderParameter>) {

    public val quality: Double = run {
        val q = params.find { it.name == "q" }?.value ?: return@run 1.0
        StringNumbers.parseDoubleOrNull(q)?.takeIf { it in 0.0..1.0 } ?: 1.0
    }
}
