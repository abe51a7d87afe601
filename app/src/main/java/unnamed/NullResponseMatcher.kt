/*
 * Matcher that ignores both arguments and always returns null.
 */
package unnamed

object NullResponseMatcher : (String, String) -> MockInterceptor.FakeResponse? {
    override fun invoke(first: String, second: String): MockInterceptor.FakeResponse? {
        return null
    }
}
