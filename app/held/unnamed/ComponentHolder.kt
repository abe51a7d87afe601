/*
 * Factory whose create builds a new DelegatingStateHolder with DefaultStatePolicy on every call.
 */
package unnamed

interface ComponentHolder {
    companion object Factory {
        fun create(): DelegatingStateHolder = DelegatingStateHolder(DefaultStatePolicy)
    }
}
