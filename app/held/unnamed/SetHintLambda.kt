/*
 * Sets the given string as the hint of the holder's input layout.
 */
package unnamed

class SetHintLambda(private val textInputLayout: AdsViewHolder) : LambdaImpl(1), (String) -> Unit {
    override fun invoke(hint: String) {
        textInputLayout.inputBinding.inputLayout.hint = hint
    }
}
