/*
 * An AppError subtype built from a caller-supplied message string.
 */
package unnamed

public class ErrorWithMessage(message: String) : AppError(message)
