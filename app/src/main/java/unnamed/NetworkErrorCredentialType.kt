/*
 * A TypedItem subclass whose only content is its fixed credential type string.
 */
package unnamed

class NetworkErrorCredentialType : TypedItem("androidx.credentials.TYPE_NETWORK_ERROR")
