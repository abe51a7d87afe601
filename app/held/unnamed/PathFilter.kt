package unnamed

/**
 * Decides which paths are allowed. If no paths are specified, all paths are allowed.
 */
class PathFilter internal constructor(
    private val source: GraphQlOperation.Builder?,
    private val allowedPaths: Set<PathKey>?,
    private val allowAll: Boolean,
) {

    /**
     * Copies every field, so calling build() on the result gives an equal filter.
     */
    fun toBuilder(): Builder =
        Builder().also {
            it.source = this.source
            it.paths = this.allowedPaths
            it.allowAll = this.allowAll
        }

    /** Keys of the source's value map whose value is `false`. */
    val disabledKeys: Set<String>
        get() = source
            ?.valueMap
            ?.filter { it.value == false }
            ?.keys
            .orEmpty()

    /**
     * A null set allows every path, and an empty set allows none. `allowAll` is not consulted
     * here.
     */
    fun isPathAllowed(path: List<Any>): Boolean {
        return allowedPaths?.contains(PathKey(null, path)) ?: true
    }

    class Builder {
        var source: GraphQlOperation.Builder? = null
        var paths: Set<PathKey>? = null
        var allowAll: Boolean? = null

        /**
         * An unset `allowAll` becomes false.
         */
        fun build(): PathFilter {
            return PathFilter(
                source = source,
                allowedPaths = paths,
                allowAll = allowAll == true,
            )
        }
    }
}
