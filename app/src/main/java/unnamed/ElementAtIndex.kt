/*
 * Each invocation casts its argument to Number and then throws IndexOutOfBoundsException naming
 * the stored index.
 */
package unnamed

class ElementAtIndex(val index: Int) : Function1<Any?, Any?> {
    fun elementAt(i: Int): Any? {
        throw IndexOutOfBoundsException("Sequence doesn't contain element at index $index.")
    }

    override fun invoke(p1: Any?): Any? = elementAt((p1 as Number).toInt())
}
