package unnamed

import com.liveramp.ats.model.LREmailIdentifier
import kotlinx.coroutines.flow.Flow as SuspendingEmitter
import kotlinx.coroutines.flow.StateFlow as StateEmitter

class LiveRampIdentifierFlow(upstream: StateEmitter<AppUser?>) :
    SuspendingEmitter<LREmailIdentifier?> {

    val upstream: SuspendingEmitter<AppUser?> = upstream

    override suspend fun collect(collector: FlowCollector<LREmailIdentifier?>) {
        upstream.collect(FlowCollector { userToEmailIdentifier ->
            val lrEmail = userToEmailIdentifier?.email?.let { LREmailIdentifier(it) }
            collector.emit(lrEmail)
        })
    }
}
