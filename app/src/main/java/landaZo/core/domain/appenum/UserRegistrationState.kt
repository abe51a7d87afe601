/*
 * Registration status, which splits guests by whether and how they may post.
 */
package landaZo.core.domain.appenum

internal enum class UserRegistrationState {
    REGISTERED, GUEST_CAN_POST_WITH_NICKNAME, GUEST_CAN_POST, GUEST_NOT_ALLOW_POST;
}
