/*
 * Wraps compute in a wo3 delegate; c() wraps a value and flags whether it is null.
 */
package unnamed

class ValueHolder6<T>(
    compute: LeanbackFlingCheck,
) : uuc<T>(uo3.a) {
    val delegate = wo3<T>(compute)

    override fun a(): bkg = delegate

    override fun c(value: T): wuc<T> {
        return wuc(this, value, value == null, null, true)
    }
}
