/*
 * Supplies a default value from zzmz.zzav(), and finds the first Content-Type header by
 * case-insensitive name, or null if there is none.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz

class ContentTypeHeaders : ValueProvider2 {
    override fun createDefault(): Any = zzmz.zzav()

    companion object {
        /**
         * Extract Content-Type from headers
         */
        @JvmStatic
        fun getContentTypeHeaderValue(headers: List<HttpHeader>): String? =
            headers.firstOrNull { it.name.equals("Content-Type", true) }?.value
    }
}
