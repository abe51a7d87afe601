/*
 * Classifies input by trimmed length: 0 gives FieldIsMandatory, 1–2 ShortResult, 3–50 Invalid and
 * over 50 NameTooLongValidation, so "  ab " gives ShortResult.
 */
package unnamed

class LengthClassifier : InputValidator {

    override fun classify(input: String): ValidationResult {
        val trimmedLength = input.trim().length
        return when(trimmedLength) {
            0 -> ValidationResult.ErrorResult.FieldIsMandatory
            in 1..2 -> ShortResult
            in 3..50 -> ValidationResult.Invalid
            else -> NameTooLongValidation
        }
    }

}
