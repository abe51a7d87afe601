package landaZo.core.domain.appenum.analytics

import java.util.Locale

/**
 * Exception analytic source for an exception
 */
internal enum class ExceptionSource {
    HTTP, NATIVE;

    /**
     * Yields "http" or "native"; Locale.ENGLISH keeps lowercasing the same whatever the device
     * locale.
     */
    override fun toString(): String {
        return name.lowercase(Locale.ENGLISH)
    }
}
