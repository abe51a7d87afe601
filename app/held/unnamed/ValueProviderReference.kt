/*
 * Presents a derived state's value as a property reference, read by casting the receiver to State.
 */
package unnamed

private class ValueProviderReference(receiver: DerivedState<*>) :
	PropertyReferenceBase(receiver, State::class.java, "value", "getValue()Ljava/lang/Object;", 0){
	public override fun `get`(): Any? {
		return (receiver as State<*>).value
	}

}
