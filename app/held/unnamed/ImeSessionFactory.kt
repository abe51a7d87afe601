/*
 * Creates an ImeSession for the editor described by the given EditorInfo.
 */
package unnamed

import android.view.inputmethod.EditorInfo

interface ImeSessionFactory {
    fun create(editorInfo: EditorInfo): ImeSession
}
