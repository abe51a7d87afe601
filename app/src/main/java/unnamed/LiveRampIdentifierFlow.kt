/*
 * Maps each AppUser from the upstream StateFlow to an LREmailIdentifier of its email, or null when
 * the user or its email is null.
 */
package unnamed

import com.liveramp.ats.model.LREmailIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class LiveRampIdentifierFlow(upstream: StateFlow<AppUser?>) :
    Flow<LREmailIdentifier?> {

    val upstream: Flow<AppUser?> = upstream

    override suspend fun collect(collector: FlowCollector<LREmailIdentifier?>) {
        // Each collect call subscribes to upstream anew.
        upstream.collect(FlowCollector { userToEmailIdentifier ->
            val lrEmail = userToEmailIdentifier?.email?.let { LREmailIdentifier(it) }
            collector.emit(lrEmail)
        })
    }
}
