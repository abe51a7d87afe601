/*
 * Singleton LoadState, typed for Any, with no state of its own.
 */
package unnamed

internal object EmptyState4 : LoadState<Any>()
