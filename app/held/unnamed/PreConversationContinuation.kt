/*
 * Suspension frame for ArticleDetailsPageFragment.getPreConversationFragment. It keeps the
 * fragment plus slots for saved values and the resume result. On resumption it stores the result,
 * sets the top bit of its label, and calls the function again with itself as the continuation.
 */
package unnamed

@CoroutineMetadata(
    c = "com.nornera.android.feature.editorial.ui.screens.details.pager.ArticleDetailsPageFragment",
    f = "ArticleDetailsPageFragment.kt",
    l = [75],
    m = "getPreConversationFragment",
)
class PreConversationContinuation(
    @JvmField val fragment: ArticleDetailsPageFragment,
    completion: Resumable<in PreConversationContinuation>,
) : CoroutineFrame(completion) {
    @JvmField
    var savedFragment: ArticleDetailsPageFragment? = null

    @JvmField
    var savedReceiver: ArticleDetailsPageFragment? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ArticleDetailsPageFragment.getPreConversationFragment(fragment, null, this)
    }
}
