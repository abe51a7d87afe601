package unnamed

public object FlowConfig {

    @JvmField
    public val DEFAULT_CONCURRENCY: Int = 0

    init {
        // Arguments are the property name, default 16 and range 1 to Int.MAX_VALUE.
        SystemPropertyReader.readInt("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)
    }
}
