/*
 * Supplies an optional OptionFlagsInput value on each call to get().
 */
package unnamed

interface StateProvider {
    fun get(): Optional<OptionFlagsInput>
}
