package unnamed

/**
 * A predicate over items.
 */
interface Filter<T> {

	/**
	 * Returns true when item satisfies this predicate.
	 */
	fun matches(item: T): Boolean
}
