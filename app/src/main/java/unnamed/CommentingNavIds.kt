/*
 * Exposes the navigation resource id of the commenting fragment.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

public object CommentingNavIds {
    public val commentingFragmentId: Int = R.id.commentingFragment
}
