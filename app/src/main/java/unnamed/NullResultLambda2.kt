/*
 * One-argument function that ignores its drag-event holder and always returns null; instance is
 * one shared object.
 */
package unnamed

class NullResultLambda2(arity: Int) : ArityLambda(arity), Function1<DragEventHolder?, Any?> {
    override fun invoke(p: DragEventHolder?): Any? {
        return null
    }

    companion object {
        @JvmField
        val instance: NullResultLambda2 = NullResultLambda2(1)
    }
}
