/*
 * Holds one mutable ReusableState, initially built from zero.
 */
package unnamed

class ReusableStateHolder {
    /**
     * Exposed as a plain Java field, without getter or setter.
     */
    @JvmField
    var state = ReusableState(0)
}
