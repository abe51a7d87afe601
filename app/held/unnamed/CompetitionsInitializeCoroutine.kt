/*
 * Loads the view model's favouriting repository first, then passes values from its query state,
 * through w41 calls, to that repository's search.
 */
package unnamed

class CompetitionsInitializeCoroutine(
  private val viewModel: CompetitionsScreenViewModel,
) {
  public suspend fun initialize() {
    viewModel.favouritingRepository.load()

    w41.h(w41.k(viewModel.queryState, 500L)) {
      viewModel.favouritingRepository.search(it)
    }
  }
}
