/*
 * Builds an error event from the edited comment for the selected image path and hands it, with the
 * error message resource, to the view model's error use case.
 */
package unnamed

import landaZo.core.domain.model.ErrorEvent

/**
 * Logic run when the user selects an image.
 */
class ImageSelectedLambda(private val viewModel: CommentCreationViewModel,
                          private val imagePath: String): suspend () -> Unit {
    override suspend operator fun invoke() {
        val addImageError: ErrorEvent = viewModel.editedComment.createNativeError(imagePath)
        viewModel.errorEventUseCase.execute(viewModel.errorMessageRes, addImageError)
    }
}
