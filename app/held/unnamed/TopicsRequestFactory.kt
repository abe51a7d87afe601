/*
 * Converts a GetTopicsRequest2 into the platform GetTopicsRequest by copying its ads SDK name and
 * its record-observation flag onto a new builder.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager

class TopicsRequestFactory(mgr: TopicsManager) : AndroidTopicsSource(mgr) {
    override fun buildRequest(request: GetTopicsRequest2): GetTopicsRequest {
        val builder = TopicsBuilders.newBuilder()
            .setAdsSdkName(request.adsSdkName)
            .setShouldRecordObservation(request.shouldRecordObservation)
        return builder.build()
    }
}
