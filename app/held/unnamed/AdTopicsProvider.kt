/*
 * Binds AndroidTopicsSource to a given TopicsManager and adds no behaviour of its own.
 */
package unnamed

import android.adservices.topics.TopicsManager

class AdTopicsProvider(topicsManager: TopicsManager) :
    AndroidTopicsSource(topicsManager)
