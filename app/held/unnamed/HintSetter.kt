/*
 * One-argument function that sets the given text as the hint of the fragment's input field.
 */
package unnamed

class HintSetter(
    private val owner: CommentCreationFragment
) :
    LambdaBase(1),
    Function1<String, Unit> {
    override fun invoke(hintText: String) {
        // Reads binding at each call instead of keeping a reference to the field.
        owner
            .binding
            .inputContainer
            .inputField
            .setHint(hintText)
    }
}
