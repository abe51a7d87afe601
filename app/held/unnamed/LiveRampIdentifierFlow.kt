package unnamed

import com.liveramp.ats.model.LREmailIdentifier

class LiveRampIdentifierFlow(upstream: StateEmitter<AppUser?>) :
    SuspendingEmitter<LREmailIdentifier?> {

    val upstream: SuspendingEmitter<AppUser?> = upstream

    override suspend fun emit(collector: FlowCollector<LREmailIdentifier?>) {
        upstream.emit(FlowCollector { userToEmailIdentifier ->
            val lrEmail = userToEmailIdentifier?.email?.let { LREmailIdentifier(it) }
            collector.emit(lrEmail)
        })
    }
}
