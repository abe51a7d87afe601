/*
 * Holds session fields; toString labels the class UserSession, not UserSession2, and lists all
 * three fields.
 */
package unnamed

data class UserSession2(
    val token: String,
    val userName: String,
    val userId: String,
) {
    override fun toString(): String =
        "UserSession(token=$token, userName=$userName, userId=$userId)"
}
