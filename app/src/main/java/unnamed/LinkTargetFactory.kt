package unnamed

/**
 * The [KeyedSourceFactory] of link URLs: the first of [resolvers] that knows the URL gives its
 * target; a URL none of them knows is [NavigationTarget.EmptyTarget].
 */
class LinkTargetFactory(private val resolvers: List<ValueResolver>) : KeyedSourceFactory {
    override fun create(key: String): NavigationTarget =
        resolvers.firstNotNullOfOrNull { it.resolve(key) } ?: NavigationTarget.EmptyTarget
}
