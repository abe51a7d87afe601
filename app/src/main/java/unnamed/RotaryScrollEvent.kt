/*
 * Holds one rotary scroll reading: vertical and horizontal pixels, device id and uptime. equals,
 * hashCode and toString all cover the same four fields, so two events are equal only when every
 * field matches.
 */
package unnamed

class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val deviceId: Int,
    val uptimeMillis: Long,
) {

    override fun equals(other: Any?): Boolean =
        other is RotaryScrollEvent &&
            other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.deviceId == deviceId

    override fun hashCode(): Int {
        // Fields fold in the order vertical, horizontal, uptime, deviceId with multiplier 31; for
        // example, all zeros with deviceId 1 gives ((0*31+0)*31+0)*31+1 = 1.
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    override fun toString(): String =
        "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels,horizontalScrollPixels=$horizontalScrollPixels,uptimeMillis=$uptimeMillis,deviceId=$deviceId)"
}
