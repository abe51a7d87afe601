package unnamed

import android.view.inputmethod.DeleteGesture
import android.view.inputmethod.DeleteRangeGesture
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InsertGesture
import android.view.inputmethod.JoinOrSplitGesture
import android.view.inputmethod.RemoveSpaceGesture
import android.view.inputmethod.SelectGesture
import android.view.inputmethod.SelectRangeGesture

object HandwritingGestureConfigurator {

    /**
     * Sets the supported handwriting gestures and gesture previews on the EditorInfo instance.
     *
     * @param info An instance of the EditorInfo class, which represents the text editing context.
     *             By setting supported handwriting gestures on this EditorInfo instance, text editors can
     *             inform the input method of their capability to handle handwriting gestures.
     */
    fun applySupportedHandwritingGestures(info: EditorInfo) {

        // All seven gesture kinds are supported, but only four get previews: join/split, insert
        // and remove-space have none.
        val supportedHandWritingGestures = listOf(
            SelectGesture::class.java,
            DeleteGesture::class.java,

            SelectRangeGesture::class.java,
            DeleteRangeGesture::class.java,

            JoinOrSplitGesture::class.java,
            InsertGesture::class.java,
            RemoveSpaceGesture::class.java
        )

        // The gesture classes and these EditorInfo setters need API 34, so older devices must not
        // reach this call.
        info.setSupportedHandwritingGestures(supportedHandWritingGestures)
        // Previews let the input method show a gesture's effect before it is committed; this set
        // must stay within the supported list.
        info.setSupportedHandwritingGesturePreviews(
            setOf(
                SelectGesture::class.java,
                DeleteGesture::class.java,

                SelectRangeGesture::class.java,
                DeleteRangeGesture::class.java,
            )
        )
    }
}
