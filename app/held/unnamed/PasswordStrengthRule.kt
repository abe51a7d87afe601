/*
 * Accepts a password only if it has an uppercase letter, a digit and at least 8 characters:
 * "Passw0rd" passes, "password1" fails.
 */
package unnamed

class PasswordStrengthRule : InputValidator2 {
    override fun validate(value: String): ValidationResult {
        val hasUpperCase = value.any { it.isUpperCase() }
        val hasNumber = value.any { it.isDigit() }
        val hasEightCharacters = value.length >= 8
        val isPasswordStrengthValid = hasUpperCase && hasNumber && hasEightCharacters

        return if (isPasswordStrengthValid) {
            ValidationResult.Valid
        } else {
            PasswordConstraintsMessageItem
        }
    }
}
