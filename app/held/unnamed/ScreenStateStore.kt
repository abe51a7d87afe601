/*
 * Extends ValueProvider5 with a snapshot record and a value policy for T.
 */
package unnamed

interface ScreenStateStore<T> : ValueProvider5<T> {
    val config: StateSnapshot.Record

    val state: ValuePolicy<T>
}
