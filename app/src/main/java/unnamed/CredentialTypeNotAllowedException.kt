/*
 * A TypedItem subclass whose message defaults to the androidx.credentials TYPE_NOT_ALLOWED_ERROR
 * string.
 */
package unnamed

public class CredentialTypeNotAllowedException(message: String =
                                                   "androidx.credentials.TYPE_NOT_ALLOWED_ERROR") :
    TypedItem(message)
