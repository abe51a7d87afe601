/*
 * TypedItem subtype that carries only the credentials abort-error type string.
 */
package unnamed

class AbortError :
    TypedItem(
        "androidx.credentials.TYPE_ABORT_ERROR"
    )
