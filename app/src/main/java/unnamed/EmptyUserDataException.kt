package unnamed

/**
 * Thrown when the user data is empty.
 */
class EmptyUserDataException : Throwable() {
    /**
     * Fixed message. No cause or extra context is attached.
     */
    override val message: String =
        "User data is empty. Please, send user/data request again."
}
