package unnamed

/**
 * Supplies observable SlideScope data for a start to end range and reports whether more data is
 * available.
 */
internal interface IntervalProvider {
	fun getRange(start: Long, end: Long): ObservableStore<SlideScope>

	fun hasMore(): Boolean
}
