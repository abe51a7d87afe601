/*
 * Supplies whatever zzmz.zzo() returns, and offers a factory that wraps InputStream bodies into a
 * response body.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz

import java.io.InputStream

class StreamBodyFactory : ValueSupplier {
    override fun get(): Any? {
        return zzmz.zzo()
    }

    companion object {
        // Wraps the body only when it is an InputStream
        @JvmStatic
        fun createBody(context: ConfigBuilder, type: MediaType2?, body: Any): InputStreamResponseBody? {
            // Any other body type yields null.
            return (body as? InputStream)?.let { InputStreamResponseBody(context, type, it) }
        }
    }
}
