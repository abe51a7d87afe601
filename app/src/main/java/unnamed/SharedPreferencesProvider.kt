package unnamed

/**
 * The comments SDK's preferences source that RetrofitFactory is handed (SharedPrefsProvider turns it
 * into a UserSession, so it is a type of its own); CommentRepository reads a post's conversation id and
 * keeps the reader's reported comments in it.
 */
interface SharedPreferencesProvider {
    fun getCachedValue(postId: String): String
    fun getFeatureFlags(): MutableMap<String, Boolean>
    fun setFeatureFlags(flags: Map<String, Boolean>)
}
