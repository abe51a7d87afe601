/*
 * A TypedItem subclass whose only role is to fix its type string to the credentials
 * constraint-error value.
 */
package unnamed

internal class ConstraintErrorType :
    TypedItem("androidx.credentials.TYPE_CONSTRAINT_ERROR")
