/*
 * Adds nothing to SuspendingEmitter beyond restricting it to non-null values.
 */
package unnamed

interface ObservableValue<T : Any> : SuspendingEmitter<T>
