/*
 * Callback that writes each received string into the validation state's messageState.
 */
package unnamed

class ChangeValidationTextFunction(private val receiver: FieldValidationState) : (String) -> Unit {
    override fun invoke(text: String) {
        receiver.messageState.value = text
    }
}
