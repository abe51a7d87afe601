package unnamed

/**
 * Comparator for AuthorFragment by name.
 */
class AuthorNameComparator<T> : Comparator<AuthorFragment> {
	/**
	 * Ordering depends only on name; no other field breaks ties.
	 */
	override fun compare(e1: AuthorFragment, e2: AuthorFragment): Int {
		return CompareUtils.compare(e1.name, e2.name)
	}
}
