/*
 * Shows or hides the two community-question ad views in binding for each update. The update's slot
 * selects the inline or compact view; that view gets the question text, is styled through
 * applyCustomization and is made visible.
 */
package unnamed

import android.view.View
import android.widget.TextView

public class CommunityQuestionBinder(
    public val binding: AdsViewHolder,
    public val helper: AdsFragment
) : FunctionLambda(1), (CommunityQuestionUpdate) -> Unit {
    override fun invoke(update: CommunityQuestionUpdate) {
        with(helper) {
            with(binding) {
                when (update.slot) {
                    // None is the only branch that hides anything, and it hides both views.
                    ImpressionSlot.None -> {
                        communityQuestionInlineAd.root.visibility = View.GONE
                        communityQuestionCompactAd.root.visibility = View.GONE
                    }
                    ImpressionSlot.InlineSlot -> {
                        // Showing one view never hides the other one. Null text leaves both views
                        // as they were.
                        update.text?.let {
                            val questionRoot: View = communityQuestionInlineAd.root
                            val question: TextView = communityQuestionInlineAd.landazoCoreCommunityQuestion
                            question.text = it
                            // The text is set first, then styled, and the root is made visible
                            // last, so the view first appears already styled.
                            applyCustomization(question, CustomizableViewType.COMMUNITY_QUESTION_TEXT_VIEW)
                            questionRoot.visibility = View.VISIBLE
                        }
                    }
                    ImpressionSlot.CompactSlot -> {
                        update.text?.let {
                            val questionRoot: View = communityQuestionCompactAd.root
                            val question: TextView = communityQuestionCompactAd.landazoCoreCommunityQuestion
                            question.text = it
                            applyCustomization(question, CustomizableViewType.COMMUNITY_QUESTION_TEXT_VIEW)
                            questionRoot.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
