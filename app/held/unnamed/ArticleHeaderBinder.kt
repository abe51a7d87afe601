/*
 * Callback that fills the comment-creation article header: it loads the article image into
 * ivArticle and sets the title text. A null argument does nothing.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import landaZo.core.data.remote.model.CreateCommentInfo

class ArticleHeaderBinder(private val fragment: ConversationFragment) : (CreateCommentInfo?) -> Unit {

    override fun invoke(createCommentInfo: CreateCommentInfo?) {
        if (createCommentInfo != null) {
            val context: Context = fragment.requireContext()
            val articleImageUrl = createCommentInfo.articleImageUrl
            // The fragment's binding must be a CommentCreationBinding here, or the cast throws.
            val ivArticle: ImageView = (fragment.binding as CommentCreationBinding).layoutArticle.ivArticle
            loadImageWithTransforms(context, articleImageUrl, ivArticle)
            (fragment.binding as CommentCreationBinding).layoutArticle.tvArticleTitle.text =
                    createCommentInfo.articleTitle
        }
    }

}
