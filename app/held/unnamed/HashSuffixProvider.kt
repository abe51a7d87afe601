/*
 * Yields the URL text after the first '#', or empty if none.
 */
package unnamed

class HashSuffixProvider(private val owner: ParsedUrl) : () -> String {
  override fun invoke(): String = owner.urlString.substringAfter('#', "")
}
