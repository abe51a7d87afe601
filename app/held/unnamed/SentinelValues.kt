package unnamed

internal object SentinelValues {
    /**
     * These are object properties, so each marker is a single shared instance.
     */
    val none = BracketedString("NONE")
    val pending = BracketedString("PENDING")

    // A null value is stored as a sentinel object.
    fun <T> wrapNullable(obj: T): ValueHolder<T> {
        return ValueHolder<T>(obj ?: ModuleLoader.NULL_VALUE)
    }
}
