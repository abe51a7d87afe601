package unnamed

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/**
 * The result of a request that did not complete successfully.
 *
 * @param drawable The drawable of this result, if any.
 * @param request The request this result belongs to.
 * @param throwable The error that caused this result.
 */
class ErrorResult(
    @JvmField val drawable: Drawable?,
    @JvmField val request: ImageRequest,
    @JvmField val throwable: Throwable
) : IconSpec() {

    override fun getDrawable(): Drawable? = drawable

    override fun getRequest(): ImageRequest = request

    fun getThrowable(): Throwable = throwable

    /**
     * Equality covers drawable, request and throwable; Throwable does not override equals, so
     * errors usually compare by identity.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ErrorResult
                && drawable == other.drawable
                && request == other.request
                && throwable == other.throwable)
    }

    override fun hashCode(): Int {
        // A null drawable contributes 0, keeping equal results with null drawables at equal
        // hashes.
        var result = drawable?.hashCode() ?: 0
        result = 31 * result + request.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }


}
