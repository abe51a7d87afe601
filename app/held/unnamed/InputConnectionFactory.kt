/*
 * Supplies a BaseInputConnection bound to the host view and created as a non-full editor.
 */
package unnamed

import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputConnection

/** 入力コネクションファクトリ */
class InputConnectionFactory(private val view: InputViewHost) : () -> InputConnection {
    override fun invoke(): InputConnection =
        BaseInputConnection(view.hostView, false)
}
