/*
 * On each label change, calls loadImage on the screen, then sends the currently selected label ids
 * to the view model's actions as an OnSelectedLabelsChanged action.
 */
package unnamed

import landaZo.core.view.CommentLabelsContainer

// Reports the selected comment labels after a change.
class LabelsSelectionHandler(val owner: CommentInputScreen) : (Int) -> Unit {
    override operator fun invoke(value: Int) {
        owner.loadImage()
        val viewModel = (owner.viewModel as CommentInputViewModel).actions
        val commentCreationLabels: CommentLabelsContainer = (owner.binding as CommentCreationBinding).landazoCoreCommentLabels
        // Visibility 0 is View.VISIBLE; a hidden labels container sends null instead of its
        // selection.
        val selectedLabels = if (commentCreationLabels.visibility == 0)
            commentCreationLabels.selectedLabelIds else null
        viewModel.onLabelsChanged(CommentInputAction.OnSelectedLabelsChanged(selectedLabels))
    }
}
