/*
 * Message content fixed to the androidx credentials timeout error type string.
 */
package unnamed

public class TimeoutErrorType : MessageContent(
    "androidx.credentials.TYPE_TIMEOUT_ERROR"
)
