/*
 * Draws a rectangle cut from an ImageBitmap, scaled to fill the area it is drawn into. Offsets and
 * sizes are Long values packing two ints, with x or width in the high 32 bits and y or height in
 * the low 32 bits, as the init check reads them. The init block validates them and copies srcSize
 * into dstSize, which is reported as the intrinsic size. applyAlpha and applyColorFilter store the
 * values that onDraw later passes to drawImage along with filterQuality.
 */
package unnamed

class BitmapPainter(
    val image: ImageBitmap,
    val srcOffset: Long,
    val srcSize: Long,
) : Painter() {

    // 1 = Low
    var filterQuality: Int = 1
    var colorFilter: ColorFilter? = null
    /**
     * Assigned once in init from srcSize and read through size as the intrinsic size.
     */
    val dstSize: Long
    var alpha: Float = 1.0f

    constructor(
        image: ImageBitmap,
    ) : this(image, 0L, intSizeOf(image.width, image.height))

    /**
     * Stores the value and returns true to report that this painter applies alpha itself; onDraw
     * reads the stored value.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val size: Long
        get() = intSizeToSize(dstSize)

    override fun toString(): String = buildString {
        append("BitmapPainter(image=")
        append(image)
        append(", srcOffset=")
        append(intOffsetToString(srcOffset))
        append(", srcSize=")
        append(intSizeToString(srcSize))
        append(", filterQuality=")
        append(
            if (filterQualityEquals(filterQuality, 0)) "None"
            else if (filterQualityEquals(filterQuality, 1)) "Low"
            else if (filterQualityEquals(filterQuality, 2)) "Medium"
            else if (filterQualityEquals(filterQuality, 3)) "High"
            else "Unknown"
        )
        append(')')
    }

    /**
     * alpha and colorFilter are left out, and hashCode uses the same four fields, so equal
     * painters hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false
        if (image != other.image) return false
        if (!intOffsetEquals(srcOffset, other.srcOffset)) return false
        if (!intSizeEquals(srcSize, other.srcSize)) return false
        if (!filterQualityEquals(filterQuality, other.filterQuality)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality
        return result
    }

    /**
     * Rounds the scope's float size to whole pixels for the destination: a 100.6 by 50.4 area
     * draws into 101 by 50.
     */
    override fun DrawScope.onDraw() {
        drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = intSizeOf(Math.round(sizeWidth(this.size)), Math.round(sizeHeight(this.size))),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
        )
    }

    /**
     * A srcSize with 64 in the high half and 32 in the low half passes only if image.width is at
     * least 64 and image.height is at least 32. Any negative half makes require throw
     * IllegalArgumentException.
     */
    init {
        // Offset and size are packed as two ints; both must be non-negative and the size must fit in the image.
        val check = (srcOffset shr 32).toInt() >= 0 && (srcOffset and 0xffffffffL).toInt() >= 0 &&
            (srcSize shr 32).toInt() >= 0 && (srcSize and 0xffffffffL).toInt() >= 0 &&
            (srcSize shr 32).toInt() <= image.width && (srcSize and 0xffffffffL).toInt() <= image.height

        require(check)

        dstSize = srcSize
    }
}
