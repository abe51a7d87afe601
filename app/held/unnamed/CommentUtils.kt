/*
 * Builds display lists of threaded comments, checks whether text input views hold
 * sensitive-looking input, and registers crash report listeners. linkReplies fills each comment's
 * replies from parentId links. collectTopLevelThreads then starts from the shallowest comments and
 * uses flattenReplies to walk those replies depth first, so replies must be linked first.
 * isValidInput relies on the private Luhn check for card-like text.
 */
package unnamed

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import landaZo.core.domain.model.Comment

object CommentUtils {

    /**
     * Produces a depth-first pre-order list: the comment, then each reply's own flattened subtree,
     * then at most one placeholder. A comment whose replies are hidden contributes only itself.
     * Example: repliesCount 5 with 2 linked and shown gives [comment, reply 1 subtree, reply 2
     * subtree, placeholder at depth + 1].
     */
    @JvmStatic
    fun flattenReplies(comment: Comment): ArrayList<Comment> {
        val result = ArrayList<Comment>()
        result.add(comment)
        if (!comment.areRepliesHidden()) {
            for (reply in comment.replies) {
                result.addAll(flattenReplies(reply))
            }

            // Add a "view more replies" placeholder when not all replies are shown
            if (comment.repliesShownAmount < comment.repliesCount) {
                // The placeholder copies the parent's reply ids, counts and offset, and points
                // back to it through parentId and parent.
                val viewMore = Comment(comment.viewMoreRepliesId)
                viewMore.isViewMoreRepliesType = true
                viewMore.depth = comment.depth + 1
                viewMore.repliesIds = comment.repliesIds
                viewMore.repliesCount = comment.repliesCount
                viewMore.parentId = comment.id
                viewMore.repliesShownAmount = comment.repliesShownAmount
                viewMore.offset = comment.offset
                viewMore.parent = comment
                result.add(viewMore)
            }
        }
        return result
    }

    /**
     * Only comments at the smallest depth seed the result; deeper ones appear only if they are
     * reachable through replies. Example: depths [0, 1, 0, 2] pick the two depth-0 comments. Every
     * output wrapper gets the first wrapper's config, and an empty input is returned as the same
     * list.
     */
    @JvmStatic
    fun collectTopLevelThreads(commentVMs: ArrayList<CommentWrapper>): List<CommentWrapper> {
        if (commentVMs.isEmpty()) return commentVMs

        val config = commentVMs.firstOrNull()?.config
        val items = commentVMs.map { it.comment }

        val minDepth = items.minOfOrNull { it.depth } ?: 0
        val filteredComments = items.filter { it.depth == minDepth }

        val finalList = ArrayList<Comment>()
        filteredComments.forEach { comment ->
            finalList.addAll(flattenReplies(comment))
        }

        return finalList.map { CommentWrapper(it, config) }
    }

    /**
     * Quadratic pass that mutates the comments in place. Each comment gets as replies the comments
     * whose parentId equals its id, in input order, skipping self-parented ones.
     * repliesShownAmount counts only the replies that are not hidden.
     */
    @JvmStatic
    fun linkReplies(commentVMs: ArrayList<CommentWrapper>) {
        val comments = commentVMs.map { it.comment }
        for (parent in comments) {
            val filtered = comments.filter { it.id != it.parentId && it.parentId == parent.id }
            parent.replies = filtered
            parent.repliesShownAmount = filtered.count { !it.isHide }
        }
    }

    // True for password fields, card numbers, name, address, phone and e-mail fields
    @JvmStatic
    fun isValidInput(view: View?): Boolean {
        if (view is TextView) {
            val type = view.inputType
            if (type != InputType.TYPE_TEXT_VARIATION_PASSWORD &&
                view.transformationMethod !is PasswordTransformationMethod
            ) {
                // Whitespace is stripped, so four blocks of four digits count as 16 digits.
                val cardNumText = ViewTextUtils.text(view).replace("\\s".toRegex(), "")
                // Only strings of 12 to 19 characters are Luhn-checked; a failing check falls
                // through to the type checks below.
                if (cardNumText.length in 12..19) {
                    val deductValue = validateCardNumberAlgorithm(cardNumText)
                    if (deductValue) return true
                }
                // Masking keeps only the class and variation bits, so flags such as multi-line do
                // not prevent a match.
                val textVariation = view.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
                return if (textVariation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME) ||
                    textVariation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS) ||
                    view.inputType == InputType.TYPE_CLASS_PHONE ||
                    textVariation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                ) {
                    true
                } else {
                    // Any other field counts only when its current text is a well-formed e-mail
                    // address; empty text is rejected.
                    val text = ViewTextUtils.text(view)
                    if (text.isEmpty()) false else Patterns.EMAIL_ADDRESS.matcher(text)
                        .matches()
                }
            }
            // Password fields, detected by type or by transformation, return true without looking
            // at the text.
            return true
        }
        // Views that are not TextViews, including null, return false.
        return false
    }

    // Luhn checksum, walking the digits from right to left
    private fun validateCardNumberAlgorithm(digits: String): Boolean {
        var sum = 0
        var alternate = false
        for (i in digits.length - 1 downTo 0) {
            val c = digits[i]
            if (!Character.isDigit(c)) return false
            var n = c.digitToInt()
            if (alternate) {
                n *= 2
                if (n > 9) n = n % 10 + 1
            }
            sum += n
            alternate = !alternate
        }
        return sum % 10 == 0
    }

    @JvmStatic
    fun initCrashReports() {
        // Referencing the object makes sure it is initialized
        CrashReportHost
        // The three listeners are handed over only when SdkStatus.isEnabled() is true; otherwise
        // only the CrashReportHost initialization happens. Each listener is paired with its own
        // feature constant: crash, error and ANR reports.
        if (SdkStatus.isEnabled()) {
            val fbInternalFeatureManager = com.facebook.internal.n
            fbInternalFeatureManager.a(
                CrashShieldEnabledListener(),
                com.facebook.internal.n.b.CrashReport,
            )
            fbInternalFeatureManager.a(
                ErrorReportListener(),
                com.facebook.internal.n.b.ErrorReport,
            )
            fbInternalFeatureManager.a(
                AnrReportListener(),
                com.facebook.internal.n.b.AnrReport,
            )
        }
    }
}
