package unnamed

abstract class LazyItemProvider2<T : LazyItemProvider2.IntervalContent> {
    /**
     * Provides an interval list that describes the content.
     */
    abstract val intervals: IntervalList<T>

    /**
     * @param index global item index
     * @return the key defined for this index, or an [IndexKey] of [index] when the interval
     * defines no key or the key is null.
     */
    public fun getItemKeyOrDefault(index: Int): Any {
        val interval = intervals.intervalAt(index)
        // Keys take the interval-local index. For example, an interval starting at 10 with global
        // index 13 passes 3.
        val localIntervalIndex = index - interval.startIndex
        // A missing or null key falls back to IndexKey of the global index, not the local one.
        return interval.value.key?.invoke(localIntervalIndex) ?: IndexKey(index)
    }

    public interface IntervalContent {
        /**
         * Key factory for the items of this interval, taking the local index; null when no key is defined.
         */
        public val key: ((index: Int) -> Any?)?
            get() = null

        /**
         * Type factory for the items of this interval, taking the local index; returns null by default.
         */
        public val type: (index: Int) -> Any?
            get() = { null }
    }
}
