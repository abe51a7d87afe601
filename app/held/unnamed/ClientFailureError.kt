/*
 * Holds one shared INTERNAL_ERROR status whose message reports a client failure.
 */
package unnamed

object ClientFailureError {
    val clientFailure = ErrorStatus(
        errorCode = ErrorStatus.Code.INTERNAL_ERROR,
        message = "Client failure",
    )
}
