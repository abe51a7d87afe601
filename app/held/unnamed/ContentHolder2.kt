/*
 * Holds one read-only ContentValue in a single immutable wrapper.
 */
package unnamed

class ContentHolder2(
    val content: ContentValue,
)
