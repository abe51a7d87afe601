/*
 * Offers Topics lookups as futures. create chooses a source by platform level and AdServices
 * extension version, and returns null when neither adapter applies. getTopicsAsync runs the
 * source's readFrom as an async task in a scope on the shared dispatcher and returns the result as
 * a FutureResult.
 */
package unnamed

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build

/**
 * TopicsManagerFutures provides access to asynchronous Topics API calls.
 */
abstract class TopicsManagerFutures {

    class Api33Ext4JavaImpl(mTopicsManager: AndroidTopicsSource) :
        TopicsManagerFutures() {

        /**
         * Held as the wider TopicsSource type; readFrom is the only call made on it.
         */
        val mTopicsManager: TopicsSource = mTopicsManager

        /** Calls getTopics asynchronously. */
        fun getTopicsAsync(request: GetTopicsRequest2): FutureResult<TopicsParams> {
            return asListenableFuture(
                startAsync(createScope(DispatcherHolder.dispatcher)) {
                    mTopicsManager.readFrom(request)
                }
            )
        }
    }

    companion object {
        /**
         * Create an instance of [TopicsManagerFutures].
         *
         * @param context The context.
         * @return The future topics manager implementation, or null if not supported.
         */
        fun create(context: Context): Api33Ext4JavaImpl? {
            var topicsManager: AndroidTopicsSource? = null
            // Extension version 5 or above takes the first adapter and exactly 4 takes the second.
            // An SDK below 30 or an extension version below 4 leaves topicsManager null.
            if (Build.VERSION.SDK_INT >= 30 && AdServicesVersion.extensionVersion() >= 5) {
                topicsManager =
                    TopicsRequestFactory(context.getSystemService(TopicsManager::class.java) as TopicsManager)
            } else if (Build.VERSION.SDK_INT >= 30 && AdServicesVersion.extensionVersion() == 4) {
                topicsManager =
                    AdTopicsProvider(context.getSystemService(TopicsManager::class.java) as TopicsManager)
            }
            return if (topicsManager != null) {
                Api33Ext4JavaImpl(topicsManager)
            } else {
                null
            }
        }
    }
}
