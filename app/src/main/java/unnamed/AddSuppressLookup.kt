/*
 * Looks up Throwable.addSuppressed by reflection and returns null if the lookup throws.
 */
package unnamed

import java.lang.reflect.Method

object AddSuppressLookup : () -> Method? {
    override fun invoke(): Method? {
        return try {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
        } catch (throwable: Throwable) {
            null
        }
    }
}
