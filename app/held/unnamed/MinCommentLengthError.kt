/*
 * Provides a shared validation error carrying the minimum-comment-length message resource.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R

object MinCommentLengthError : ValidationResult.ErrorResult(
    R.string.component_comments_commentAtLeast3Chars
)
