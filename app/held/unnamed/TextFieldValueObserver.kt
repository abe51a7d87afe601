/*
 * Text field update callback: it always stores the new value in textState, but calls onTextChange
 * only when newValue.a.a differs from previousValue, which is fixed at construction.
 */
package unnamed

private class TextFieldValueObserver(
    private val previousValue: String,
    private val onTextChange: (String) -> Unit,
    private val textState: MutableState<eqf>,
) : Function1<eqf, Unit> {
    override fun invoke(newValue: eqf) {
        textState.value = newValue
        if (previousValue != newValue.a.a) {
            onTextChange(newValue.a.a)
        }
    }
}
