/*
 * Holds a mutable state store privately and exposes nothing else.
 */
package unnamed

internal class ValueHolder2<T>(
    private val state: MutableStateStore<T>
) {

}
