/*
 * Reports one page per element of items; the other two arguments go straight to
 * FragmentPagesAdapter.
 */
package unnamed

internal class TabPagerAdapter(
    fragmentManager: androidx.fragment.app.n,
    lifecycle: androidx.lifecycle.i,
    private val items: List<ArticleDetailPayload>,
) : FragmentPagesAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = items.size
}
