/*
 * Keeps the resume value of a suspended fetchCorrectArticle call plus a view-model slot, ORs
 * Integer.MIN_VALUE into label, and re-enters fetchCorrectArticle on outerViewModel with null and
 * this object.
 */
package unnamed

// Continuation of ArticleDetailsPageViewModel.fetchCorrectArticle.
public class FetchCorrectArticleContinuation(public val outerViewModel: ArticleDetailsPageViewModel, continuation2: Continuation2<in FetchCorrectArticleContinuation>) : ContinuationImpl(continuation2) {
    public var viewModel: ArticleDetailsPageViewModel? = null

    public var result: Any? = null

    public var label: Int = 0

    public override fun invokeSuspend(obj: Any): Any? {
        this.result = obj
        this.label = this.label or Integer.MIN_VALUE
        return outerViewModel.fetchCorrectArticle(null, this)
    }
}
