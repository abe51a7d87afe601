/*
 * Wraps a fixed label as composable content that renders it through LabelText.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposableContentLambda4(
    private val label: String,
) :
@Composable
() -> Unit {

    @Composable
    override fun invoke() =
        LabelText(
            label = label
        )
}
