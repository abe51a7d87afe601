/*
 * Exposes one shared StateHolder, built with 0, as a static field for Java callers.
 */
@file:JvmName("EmptyStateHolder2")

package unnamed

@JvmField
val EMPTY_STATE = StateHolder<Any?>(0)
