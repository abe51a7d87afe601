/*
 * Forwards editor input events to the platform InputMethodManager for one view. The manager is
 * looked up from the view's context on first use and then cached, and the lazy holder takes no
 * lock. Each override passes the view along with its own arguments. API-level checks limit the
 * extra setup at construction to Android 11 and later, and the extra update step to Android 14 and
 * later.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager

class InputMethodBridge(private val view: View) : EditorInputListener {

    private val inputMethodManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    init {
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and up, a KeyboardController.Api30 is created for the view and its view
            // property is set to that same view.
            KeyboardController.Api30(view).view = view
        }
    }

    override fun isActive(): Boolean = inputMethodManager.isActive(view)

    override fun updateExtractedText(token: Int, extractedText: ExtractedText) {
        inputMethodManager.updateExtractedText(view, token, extractedText)
    }

    override fun updateSelection(selectionStart: Int, selectionEnd: Int, compositionStart: Int, compositionEnd: Int) {
        inputMethodManager.updateSelection(view, selectionStart, selectionEnd, compositionStart, compositionEnd)
    }

    override fun restartInput() {
        inputMethodManager.restartInput(view)
    }

    override fun updateCursorAnchorInfo(cursorAnchorInfo: CursorAnchorInfo) {
        inputMethodManager.updateCursorAnchorInfo(view, cursorAnchorInfo)
    }

    override fun updateForApi34() {
        if (Build.VERSION.SDK_INT >= 34) {
            Api34InputHelper.update(inputMethodManager, view)
        }
    }

    /**
     * This delegate is assigned after the init block runs, so the init block must not read this
     * property.
     */
    val inputMethodManager: InputMethodManager by inputMethodManagerLazy
}
