/*
 * Reads the default flow concurrency from a system property once, when the object initialises.
 */
package unnamed

public object FlowConfig {

    @JvmField
    public val DEFAULT_CONCURRENCY: Int

    init {
        DEFAULT_CONCURRENCY = SystemPropertyReader.readInt("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)
    }
}
