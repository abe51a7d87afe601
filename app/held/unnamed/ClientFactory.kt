package unnamed

import android.content.Context

/**
 * Creates [ImageClient] instances.
 */
object ClientFactory {

    /**
     * Builds the client.
     */
    fun buildClient(context: Context): ImageClient =
        ImageOptions.Builder(context)
            .build()
}
