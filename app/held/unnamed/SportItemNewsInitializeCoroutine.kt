/*
 * Initializes the page view model by calling the analytics toggleSettings with false.
 */
package unnamed

private suspend fun SportItemNewsPageViewModel.initialize() {
  analytics.toggleSettings(false)
}
