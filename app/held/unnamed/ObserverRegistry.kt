/*
 * A base holder for a set of observers and an overridable capacity that defaults to 300.
 */
package unnamed

abstract class ObserverRegistry <T, E: ValueBox<T>>(
) {
  internal val observers: ObserverSet<E> = ObserverSet()
  internal open var capacity: Int = 300
}
