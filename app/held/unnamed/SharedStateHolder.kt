/*
 * A process-wide mutable VectorImage slot, null until assigned and exposed as a static Java field.
 */
package unnamed

class SharedStateHolder {
    companion object {
        @JvmField
        var _state: VectorImage? = null
    }
}
