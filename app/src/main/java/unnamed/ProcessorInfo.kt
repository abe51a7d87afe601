package unnamed

/**
 * Utility class for fetching number of logical processor cores.
 */
object ProcessorInfo {
    /** The number of available processor cores. */
    val CPU_COUNT = Runtime.getRuntime().availableProcessors()
}
