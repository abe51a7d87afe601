/*
 * c returns a wuc built from the value, its null test, b and true.
 */
package unnamed

class be5<T>(val b: nke<T>, defaultValue: () -> T) :
    uuc<T>(defaultValue) {

    override fun c(value: T): wuc<T> {
        return wuc(this, value, value == null, b, true)
    }
}
