package unnamed

/**
 * Receives values written at an index.
 */
public interface ValueSink {

    /**
     * Puts [value] at [index].
     */
    public fun put(
        index: Int,
        value: String?,
    )

    /**
     * Puts [value] at [index].
     */
    public fun put(
        index: Int,
        value: Long?,
    )

    /**
     * Puts [value] at [index].
     */
    public fun put(
        index: Int,
        value: Boolean?,
    )
}
