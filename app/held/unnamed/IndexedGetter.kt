/*
 * Zero-argument function that returns the owner layout's item at a fixed index, read fresh on each
 * call.
 */
package unnamed

class IndexedGetter(val owner: SelectionInfo, val index: Int) : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        return owner.layout.itemAt(index)
    }
}
