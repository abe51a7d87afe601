/*
 * Data holder pairing an email with a password for an email login.
 */
package unnamed

data class LoginWithEmailPayload(val email: String, val password: String)
