/*
 * Defines one named key per validator kind, each built by createName from a fixed snake_case
 * string such as email_validator.
 */
package unnamed

object ValidatorRegistry {

    val emailValidator = createName("email_validator")

    val usernameValidator = createName("username_validator")

    val messageValidator = createName("message_validator")

    val passwordValidator = createName("password_validator")

    val commentValidator = createName("comment_validator")

    val nonEmptyValidator = createName("non_empty_validator")
}
