/*
 * Appends one byte at a time to a builder in URL-encoded form, for use as a per-byte callback.
 */
package unnamed

class UrlEncodeAppender(
    val spaceAsPlus: Boolean,
    val output: StringBuilder,
    val allowReserved: Boolean
) : Function1<Byte, Unit> {

    override fun invoke(p1: Byte) {
        when {
            // 32 is the space character
            p1 == 32.toByte() -> if (spaceAsPlus) {
                output.append('+')
            } else {
                output.append("%20")
            }
            // Reserved bytes outside the safe set are percent-encoded only when allowReserved is
            // true; otherwise they are appended as is.
            !UrlUtils2.safeBytes.contains(p1) && (allowReserved || !UrlUtils2.reservedBytes.contains(p1)) -> output.append(UrlUtils2.percentEncode(p1))
            else -> output.append(p1.toChar())
        }
    }
}
