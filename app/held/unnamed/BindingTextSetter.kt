/*
 * Writes the given string into the text label of the fragment's binding, cast to
 * CommentCreationBinding.
 */
package unnamed

import kotlin.jvm.functions.Function1

class BindingTextSetter(val bindingHolder: CommentCreationFragment) :
    LambdaImpl(1),
    Function1<String, Unit> {
  override fun invoke(input: String) {
    (bindingHolder.binding as CommentCreationBinding).textLabel.text = input
  }
}
