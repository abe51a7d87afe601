/*
 * Ignores its pair argument and forwards the fragment's search text as the search query.
 */
package unnamed

class SearchQueryListener(private val fragment: CommentCreationFragment2) :
    Function1<Pair<*, *>, Unit> by {
        with(fragment) { (viewModel as RangePair).end.setSearchQuery(binding.searchInput.text.toString()) }
    }
