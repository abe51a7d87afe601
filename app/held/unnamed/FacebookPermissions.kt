package unnamed

/**
 * Facebook permission scopes requested from the user's account.
 */
object FacebookPermissions {
    /**
     * Each entry is requested as a scope; changing the list changes the request.
     */
    val scopes: List<String> = ArrayUtils5.listOf("email", "public_profile")
}
