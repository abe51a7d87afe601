/*
 * Identifies the androidx credentials data-error type by its type string.
 */
package unnamed

class CredentialDataErrorType : TypedItem("androidx.credentials.TYPE_DATA_ERROR")
