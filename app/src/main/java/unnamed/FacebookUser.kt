package unnamed

data class FacebookUser(
    // Facebook user's ID
    val userId: String,
    // Facebook username
    val username: String,
) {
    /**
     * Fills both id and username with empty strings.
     */
    constructor() : this("", "")

    override fun toString(): String =
        "FacebookUser(id=$userId, username=$username)"
}
