/*
 * Reflective reference to ValueProvider5.value; get reads that property from the bound receiver.
 */
package unnamed

class ValuePropertyReference(receiver: ValueProvider5) :
    PropertyReferenceBase(
        receiver,
        ValueProvider5::class.java,
        "value",
        "getValue()Ljava/lang/Object;",
        0
    ) {
    override fun get(): Any? = (receiver as ValueProvider5).value
}
