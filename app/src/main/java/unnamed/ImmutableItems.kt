package unnamed

typealias ImmutableItems<E> = kotlinx.collections.immutable.ImmutableList<E>
