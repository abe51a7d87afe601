/*
 * Single-method functional interface resolving a string for a key from a nullable context and a
 * non-null fallback.
 */
package unnamed
import android.content.Context

public fun interface StringResolver {
    fun resolve(context: Context?, key: String?, fallback: String): String
}
