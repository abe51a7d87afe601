/*
 * Read-only Set type that declares no members beyond Set's.
 */
package unnamed

interface ObservableSet<E> : Set<E>
