/*
 * Represents an unknown credential error by passing its fixed type string to TypedItem.
 */
package unnamed

class UnknownCredentialException : TypedItem(
    "androidx.credentials.TYPE_UNKNOWN_ERROR"
)
