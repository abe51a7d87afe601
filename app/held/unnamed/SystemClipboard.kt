/*
 * Implements ClipboardAccess with the Android ClipboardManager, which is looked up once from the
 * context when the object is built.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class SystemClipboard(context: Context): ClipboardAccess{
    private val clipboardManager: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun setText(text: AnnotatedText) {
        // Replaces the primary clip with a single plain-text item made from the spannable form of
        // the text.
        val clipData = ClipData.newPlainText("plain text", text.toSpannable())
        clipboardManager.setPrimaryClip(clipData)
    }

    override fun getText(): AnnotatedText? {
        val clipData = clipboardManager.primaryClip
        // Only the first item is read. A missing clip, or one with zero items, gives null.
        if (clipData != null && clipData.itemCount > 0) {
            val clipDataItem = clipData.getItemAt(0)
            return clipDataItem?.text.toAnnotatedString()
        }
        return null
    }

    /**
     * Returns true only when the clip description declares a text MIME type; a missing description
     * gives false.
     */
    override fun hasText(): Boolean = clipboardManager.primaryClipDescription?.hasMimeType("text/*") ?: false
}
