/*
 * Classifies trimmed text length: "  hi  " trims to 2 and gives WriteToUsMinLengthMessage, and
 * lengths 15 to 1000 give ValidationResult.Invalid.
 */
package unnamed

class TextLengthClassifier : InputValidator2 {

    override fun classify(text: String): ValidationResult {
        val length = text.trim().length
        return when {
            length == 0 -> VoteMessageError
            length in 1..14 -> WriteToUsMinLengthMessage
            length in 15..1000 -> ValidationResult.Invalid
            else -> WriteToUsTooLongMessage
        }
    }
}
