/*
 * Sends IME callbacks for one View to the platform InputMethodManager, always passing that view as
 * the target. Showing and hiding the keyboard go through the controller of an ImeInsetsListener
 * built on the same view. No call keeps state beyond these two collaborators.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager
import androidx.annotation.Keep

@Keep
internal class AndroidInputMethodBridge(private val view: View) : ImeInputCallbacks {
    /**
     * The manager is looked up from the view's context on first use. NONE mode does no locking, so
     * that first use should come from a single thread.
     */
    private val inputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    /**
     * This listener is created eagerly with the bridge, and only its controller is used, by
     * dismissInput and showInput.
     */
    private val inputConnectionHelper = ImeInsetsListener(view)

    override fun isActive(): Boolean = inputMethodManager.isActive(view)

    override fun updateExtractedText(token: Int, text: ExtractedText) {
        inputMethodManager.updateExtractedText(
            view,
            token,
            text
        )
    }

    override fun updateSelection(
        oldSelStart: Int,
        oldSelEnd: Int,
        newSelStart: Int,
        newSelEnd: Int,
    ) {
        inputMethodManager.updateSelection(
            view,
            oldSelStart,
            oldSelEnd,
            newSelStart,
            newSelEnd
        )
    }

    override fun restartInput() {
        inputMethodManager.restartInput(view)
    }

    override fun updateCursorAnchorInfo(cursorAnchorInfo: CursorAnchorInfo) {
        inputMethodManager.updateCursorAnchorInfo(view, cursorAnchorInfo)
    }

    override fun dismissInput() {
        inputConnectionHelper.controller.hide()
    }

    override fun showInput() {
        inputConnectionHelper.controller.show()
    }
}
