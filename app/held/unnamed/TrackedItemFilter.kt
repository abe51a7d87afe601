package unnamed

/**
 * Subclasses supply the count, the work-spec support check and per-value matching.
 */
abstract class TrackedItemFilter<T>(val tracker: ConstraintTracker<T>) {
    abstract fun getCount(): Int

    abstract fun isSupported(workSpec: WorkSpec): Boolean

    abstract fun matches(value: T): Boolean
}
