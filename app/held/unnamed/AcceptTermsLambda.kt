/*
 * Suspend callback that ignores its argument and dismisses the sheet.
 */
package unnamed

public class AcceptTermsLambda(
    private val sheetController: SheetController,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        sheetController.dismiss()
    }
}
