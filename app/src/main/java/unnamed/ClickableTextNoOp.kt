package unnamed

import androidx.compose.ui.text.TextLayoutResult

/** Default text layout callback that does nothing. */
class ClickableTextNoOp : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) = Unit

    companion object {
        /**
         * One shared instance serves as the default, so no callback is allocated per call.
         */
        val noOpCallback = ClickableTextNoOp()
    }
}
