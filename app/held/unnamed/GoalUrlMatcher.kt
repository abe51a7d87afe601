/*
 * Resolves normalized http or https URLs that contain goal and end in the news section path to the
 * error target, otherwise null.
 */
package unnamed

internal class GoalUrlMatcher() : ValueResolver {

  override fun resolve(url: String): NavigationTarget? {
    val normalized = UrlUtils.normalize(url)
    val isMatch = normalized matches "http[s]?:\\/\\/.*goal.*\\/$URL_PATTERN".toRegex()

    return if (isMatch) NavigationTarget.ErrorTarget else null
  }

  companion object {
    val URL_PATTERN: String = ".*/(${SearchPatterns.sections.newsPattern})(\\/\\d*)?\\/?$"
  }
}
