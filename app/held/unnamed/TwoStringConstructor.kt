/*
 * A function object that puts left and right text into a page item pair.
 */
package unnamed

object TwoStringConstructor : (String, String) -> PageItem.PageItemPair {

    override fun invoke(leftText: String, rightText: String) =
            PageItem.PageItemPair(leftText, rightText)
}
