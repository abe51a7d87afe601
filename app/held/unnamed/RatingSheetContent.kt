/*
 * Supplies a sheet body as a composable lambda that places a button row and a column holding
 * contentSlot in one Layout. SheetMeasurePolicy, built from policyArgument, sizes and positions
 * the two.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId

class RatingSheetContent(
    val scope: SheetScope,
    val buttonsContent: @Composable (ButtonsScope) -> Unit,
    val changedFlags: Int,
    val contentSlot: @Composable (ContentScope) -> Unit,
    val policyArgument: Int,
) : LambdaBase(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The layout ids let the measure policy tell the two slots apart.
        Layout(
            content = {
                SheetButtons(scope, Modifier.layoutId("buttons"), buttonsContent)
                Column(Modifier.layoutId("content")) {
                    // The content gets the same scope object as the buttons.
                    contentSlot(scope)
                }
            },
            modifier = Modifier,
            measurePolicy = SheetMeasurePolicy(policyArgument),
        )
    }
}
