/*
 * Holds a url and headline; as a data class it compares by both fields.
 */
package unnamed

data class ArticleSharingPayload(
    val url: String,
    val headline: String
)
