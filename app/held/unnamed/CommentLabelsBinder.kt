/*
 * Shows the comment-label picker on the conversation screen from a config. Each label config
 * becomes a CommentLabel. The labels view gets the list, guideline text, selection limits and
 * theme, is made visible, and gets a selection-count listener bound to the fragment. After that,
 * any labels saved in the view model's comment draft are restored.
 */
package unnamed

import android.view.View
import landaZo.core.domain.model.CommentLabelsConfig
import landaZo.core.view.CommentLabel

private val CommentLabelsBinder =
        fun ConversationFragment.(commentLabelsConfig: CommentLabelsConfig) {
            val fragment = this
            val labels = commentLabelsConfig.labelConfigs.map { commentLabelConfig ->
                CommentLabel.a(
                    commentLabelConfig.colorInt,
                    commentLabelConfig.id,
                    commentLabelConfig.text,
                    commentLabelConfig.imageUrlString
                )
            }
            with(binding as FragmentConversationBinding2) {
                with (landazoCoreCommentLabels) {
                    a(
                        labels,
                        commentLabelsConfig.guidelineText,
                        commentLabelsConfig.minSelected,
                        commentLabelsConfig.maxSelected,
                        conversationOptions.theme
                    )
                    visibility = View.VISIBLE
                    setSelectedLabelsCountChangedListener(LabelsSelectionHandler(fragment))
                }
            }

            // The restore runs only after the view is configured; a null selection leaves it as
            // set up.
            val labelsAlreadySelected = (viewModel as CommentViewModel).commentDraft().selectedLabels
            if (labelsAlreadySelected != null) {
                (binding as FragmentConversationBinding2).landazoCoreCommentLabels.setSelectedLabels(labelsAlreadySelected)
            }
        }
