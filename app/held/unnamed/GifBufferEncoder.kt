/*
 * Writes a GIF drawable's frame buffer bytes directly to a file as its encoding. It also offers
 * static helpers that gather short lowercase texts from a view tree and test them for keywords.
 */
package unnamed

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.io.IOException
import java.util.Locale

class GifBufferEncoder : ResourceEncoder<GifDrawable> {
    companion object {
        @JvmStatic
        fun collectTexts(view: View): ArrayList<String> {
            val out = ArrayList<String>()
            // EditText is a TextView subclass, so this check must come first or typed input would
            // be collected.
            if (view is EditText) return out
            if (view is TextView) {
                val s = view.text.toString()
                // Empty texts and texts of 100 or more characters are dropped, and text views end
                // the recursion.
                if (s.isNotEmpty() && s.length < 100) out.add(s.lowercase(Locale.getDefault()))
                return out
            }
            val children = view.getChildren()
            children.forEach { child ->
                out.addAll(collectTexts(child))
            }
            return out
        }

        @JvmStatic
        fun containsAnyKey(indicators: ArrayList<String>, keys: ArrayList<String>): Boolean {
            // Returns true at the first text containing any key; empty lists give false.
            indicators.forEach { text ->
                keys.forEach { key ->
                    if (text.contains(key)) return true
                }
            }
            return false
        }
    }

    override fun getEncodeStrategy(options: Options) = EncodeStrategy.SOURCE

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options) = try {
        // The read-only copy has its own position, so writing does not move the frame buffer's
        // position.
        val bytes = data.get().state.frameLoader.frameBuffer.data
        ByteBufferUtil.toFile(bytes.asReadOnlyBuffer(), file)
        true
    } catch (e: IOException) {
        Log.isLoggable("GifEncoder", 5)
        false
    }
}
