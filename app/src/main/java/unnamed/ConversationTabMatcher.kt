/*
 * Returns a default fake response for URIs containing the conversation tab metadata path, matched
 * case-sensitively; otherwise returns null.
 */
package unnamed

object ConversationTabMatcher : (String, String) -> MockInterceptor.FakeResponse? {
    override fun invoke(uri: String, unused: String): MockInterceptor.FakeResponse? {
        return if (uri.contains("conversation/tab/metadata", false)) MockInterceptor.FakeResponse() else null
    }
}
