/*
 * Implements LocaleInfo, reporting the code property as its country.
 */
package unnamed

public class LanguageTag(
    public val code: String,
    public override val language: String,
) : LocaleInfo {
    override fun getCountry(): String = code
}
