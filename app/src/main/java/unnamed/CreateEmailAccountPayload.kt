/*
 * Email and password bundled as one value for account creation.
 */
package unnamed

data class CreateEmailAccountPayload(
    val email: String,
    val password: String
)
