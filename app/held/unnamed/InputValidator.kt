/*
 * Blank or whitespace-only input gives a mandatory-field error; anything else gives Invalid.
 */
package unnamed

class InputValidator: InputValidator2 {
    override fun validate(s: String): ValidationResult = if (s.trim().isEmpty()) {
        ValidationResult.ErrorResult.FieldIsMandatory
    } else {
        ValidationResult.Invalid
    }
}
