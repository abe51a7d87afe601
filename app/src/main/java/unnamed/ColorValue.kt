package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/**
 * A colour held as Compose's packed colour value (what `Color` keeps in its Long), as the app's
 * files pass colours around; the companion holds the packed-value helpers they call.
 */
data class ColorValue(val value: Long) {
    fun unbox(): Long = value

    fun toColor(): Color = Color(value.toULong())

    companion object {
        val Unspecified: Long = Color.Unspecified.value.toLong()
        val UNSPECIFIED: Long = Unspecified
        /** No colour given: the callers fall back to their own. */
        val Default: Long = Unspecified
        val defaultValue: Long = Unspecified
        val Transparent: Color = Color.Transparent
        @get:JvmName("getTransparentColor")
        val transparent: Color get() = Color.Transparent
        /** The debug indication's overlay, drawn with a small alpha. */
        val baseColor: Long = Color.Black.value.toLong()
        val content: Long = Color.Black.value.toLong()
        val Highlight: Long = Color(0xFF0B5CAD).value.toLong()
        val contrastColor: Color = Color.White
        val errorPlaceholder: Color = Color(0xFFE4E6EA)
        val labelBackground: Color = Color(0xFFF3F4F6)
        val labelText: Color = Color(0xFF111111)

        fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

        fun areEqual(first: Long, second: Long): Boolean = first == second

        fun getColorSpace(color: Long): ColorSpace = Color(color.toULong()).colorSpace
    }
}
