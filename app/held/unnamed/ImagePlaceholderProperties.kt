/*
 * Holds the drawable, size, tint and background colour for an image placeholder. Two instances are
 * equal when all four fields are equal.
 */
package unnamed

import androidx.compose.ui.unit.Dp

public class ImagePlaceholderProperties(
    public val drawable: DrawableRef,
    public val size: ValueProvider5<Dp>,
    public val tint: ValueProvider5<ColorValue>,
    public val backgroundColor: ValueProvider5<ColorValue>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImagePlaceholderProperties) return false
        if (drawable != other.drawable) return false
        if (size != other.size) return false
        if (tint != other.tint) return false
        if (backgroundColor != other.backgroundColor) return false
        return true
    }

    /**
     * Mixes the four field hashes with the multiplier 31, in the same order that equals compares
     * them, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + tint.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "FcImagePlaceholderProperties(drawable=$drawable, size=$size, tint=$tint, backgroundColor=$backgroundColor)"
    }
}
