/*
 * Bound reference to ValueProvider5.value whose get casts the stored receiver before reading it.
 */
package unnamed

class ValueReference(delegatingState:DelegatingState):PropertyReferenceBase(delegatingState, ValueProvider5::class.java, "value", "getValue()Ljava/lang/Object;", 0) {
    override fun get(): Any? = (receiver as ValueProvider5).value
}
