package unnamed

/**
 * [ExtrasMap] is a [CreationExtras] implementation that allows you to set and retrieve arbitrary
 * key-value pairs in the extras.
 */
class ExtrasMap : CreationExtras {
    /**
     * Create [ExtrasMap] filled from [CreationExtras.Empty].
     */
    constructor() : this(CreationExtras.Empty)

    /**
     * Create [ExtrasMap] with inflated [initialExtras].
     *
     * @param initialExtras [CreationExtras] to inflate into a newly created [ExtrasMap].
     */
    constructor(
        initialExtras: CreationExtras
    ) {
        // Starts with every entry of initialExtras; set can later replace any of them.
        map += initialExtras.map
    }

    /**
     * The cast is unchecked; set ties each value's type to its key's T, which keeps it sound.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: CreationExtras.Key<T>): T? = map[key] as T?

    /** Associates the given [key] with a [value] */
    operator fun <T> set(key: CreationExtras.Key<T>, value: T) {
        // Replaces any value already stored under the same key.
        map[key] = value
    }
}
