/*
 * Exposes MatchPlayerState.isConsentCompleted as a reflective property reference that reads and
 * writes the bound receiver.
 */
package unnamed

internal class ConsentCompletedProperty(state: MatchPlayerState) : ReflectiveValueReference(
    state,
    MatchPlayerState::class.java,
    "isConsentCompleted",
    "isConsentCompleted()Z",
    0,
) {
    override fun get(): Any? {
        return (receiver as MatchPlayerState).isConsentCompleted
    }

    /**
     * Throws on a null or non-Boolean value.
     */
    override fun set(value: Any?) {
        (receiver as MatchPlayerState).isConsentCompleted = value as Boolean
    }
}
