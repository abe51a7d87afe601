/*
 * Contract that fetches a StateHolder of T for a selectable option entry.
 */
package unnamed

interface ResultProvider<T> {
    fun fetch(entry: SelectableOption<Any>): StateHolder<T>
}
