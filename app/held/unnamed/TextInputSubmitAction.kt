/*
 * Submits the input field's current text to the view model's input controller.
 */
package unnamed

class TextInputSubmitAction(val fragment: CommentFragment) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.inputController().submitText(fragment.binding.inputField.text.toString())
  }
}
