package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Consensus is atomically established on a call to [transform] and stored in an atomic reference field.
 * While no decision exists, [transform] calls [propose]. Every call then invokes [complete] with the value
 * passed to [transform] and the established consensus.
 */
abstract class OneShotConsensus<T> : Transformer2() {
    @Volatile
    private var `_consensus$volatile`: Any? = NO_DECISION

    abstract fun propose(suggested: Any?): MarkerSymbol

    abstract fun complete(suggested: T, consensus: Any?)

    @Suppress("UNCHECKED_CAST")
    override fun transform(value: Any?): Any? {
        var decision = consensusUpdater.get(this)
        if (decision === NO_DECISION) {
            // Several threads may propose at once; only one proposal becomes the consensus.
            val update = propose(value)

            // Rechecked so nothing is installed if another thread decided meanwhile.
            decision = consensusUpdater.get(this)
            if (decision === NO_DECISION) {
                while (true) {
                    // Installs this proposal only while still undecided; otherwise the winning
                    // decision is used.
                    if (consensusUpdater.compareAndSet(this, NO_DECISION, update)) {
                        decision = update
                        break
                    }
                    decision = consensusUpdater.get(this)

                    if (decision !== NO_DECISION) break
                }
            }
        }

        // Runs on every call with the established decision, which may not be this caller's
        // proposal.
        complete(value as T, decision)

        return decision
    }

    companion object {
        val consensusUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                OneShotConsensus::class.java,
                Any::class.java,
                "_consensus\$volatile" // atomic field name
            )

    }
}
