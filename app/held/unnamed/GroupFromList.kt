/*
 * Wraps a non-empty list as a ShoppingNews item; an empty list gives null.
 */
package unnamed

fun List<Any>.toGroupOrNull(): FeedItem3.ShoppingNews? {
    return if (isEmpty()) {
        null
    } else {
        FeedItem3.ShoppingNews(this.toPersistentList())
    }
}
