/*
 * Attaches a suppressed exception to its cause with Throwable.addSuppressed when the SDK level is
 * unknown or at least 19; otherwise it delegates to the superclass. AndroidSdkHolder reads the SDK
 * level once by reflection. Outside Android that lookup fails, so the level is null and
 * addSuppressed is used.
 */
package unnamed

open class SuppressedExceptionStrategy : AbstractSuppressionStrategy {

    constructor() : super()

    constructor(variant: Int) : super()

    override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        if (AndroidSdkHolder.SDK_INT == null || AndroidSdkHolder.SDK_INT >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressedSafely(cause, exception)
        }
    }

    object AndroidSdkHolder {
        // Android SDK level read by reflection; null when unavailable or not positive.
        @JvmField
        val SDK_INT: Int? = (try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        })?.takeIf { it > 0 }
    }

}
